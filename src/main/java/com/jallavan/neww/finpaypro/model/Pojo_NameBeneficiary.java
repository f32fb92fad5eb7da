package com.jallavan.neww.finpaypro.model;

public class Pojo_NameBeneficiary {
}
