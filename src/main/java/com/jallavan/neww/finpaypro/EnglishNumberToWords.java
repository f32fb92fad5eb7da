/*
 * convert returns "zero" for 0 and otherwise returns the trimmed result of words. words takes the
 * largest scale that fits, names its count by recursing, then recurses on the remainder, and every
 * piece starts with a space. A negative input matches no branch and comes back empty.
 */
package com.jallavan.neww.finpaypro;

// An amount in words, in the Indian system (thousand, lakh, crore), as DmtOperator shows it.
public class EnglishNumberToWords {

    private static final String[] units = {"", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten",
            "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen"};
    private static final String[] tens = {"", "", "twenty", "thirty", "forty", "fifty", "sixty", "seventy", "eighty", "ninety"};

    public static String convert(int number) {
        if (number == 0) {
            return "zero";
        }
        return words(number).trim();
    }

    /**
     * For 123456, words(1) gives " one", then " lakh", then words(23456) gives " twenty three
     * thousand four hundred fifty six". A zero remainder adds "", so 2000 becomes " two thousand".
     */
    private static String words(int number) {
        if (number >= 10000000) {
            return words(number / 10000000) + " crore" + words(number % 10000000);
        } else if (number >= 100000) {
            return words(number / 100000) + " lakh" + words(number % 100000);
        } else if (number >= 1000) {
            return words(number / 1000) + " thousand" + words(number % 1000);
        } else if (number >= 100) {
            return words(number / 100) + " hundred" + words(number % 100);
        } else if (number >= 20) {
            return " " + tens[number / 10] + words(number % 10);
        }
        return number > 0 ? " " + units[number] : "";
    }
}
