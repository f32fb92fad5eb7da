package com.jallavan.neww.finpaypro.pojo;

public class SM {
}
