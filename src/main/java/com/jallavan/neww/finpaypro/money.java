package com.jallavan.neww.finpaypro;

public interface money {
  void transfer(int type, String namee, String number, String ifsc, String acount, String acounttype, String amount,String walletid);
}
