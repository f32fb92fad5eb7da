package com.jallavan.neww.finpaypro.model;

public class Pojo_Dmt_Bank_List {
}
