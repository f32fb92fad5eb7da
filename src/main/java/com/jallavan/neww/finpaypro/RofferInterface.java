/*
 * Callback that receives a chosen price as text, used by both plan screens.
 */
package com.jallavan.neww.finpaypro;

public interface RofferInterface {
    void price(String value);
}
