package com.jallavan.neww.finpaypro.pojo;

public class Pojo_Beneficiary_Bank_List {
}
