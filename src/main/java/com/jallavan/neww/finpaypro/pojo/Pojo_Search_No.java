package com.jallavan.neww.finpaypro.pojo;

public class Pojo_Search_No {
}
