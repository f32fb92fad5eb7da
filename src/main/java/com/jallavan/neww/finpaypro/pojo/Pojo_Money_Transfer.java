package com.jallavan.neww.finpaypro.pojo;

public class Pojo_Money_Transfer {
}
