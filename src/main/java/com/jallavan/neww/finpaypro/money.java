/*
 * Callback passing a row's position, status and beneficiary account details.
 */
package com.jallavan.neww.finpaypro;

public interface money {
  void transfer(int position, String status, String ben_id, String name, String ben_mobile, String account_no, String ifsc, String bnkname);
}
