package com.jallavan.neww.finpaypro.pojo;

public class slider_pojo {
}
