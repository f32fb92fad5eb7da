package com.jallavan.neww.finpaypro.pojo;

public class _3G4G {
}
