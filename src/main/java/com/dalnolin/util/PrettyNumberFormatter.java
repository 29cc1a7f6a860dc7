package com.dalnolin.util;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * Formats a number as an English ordinal: 1st, 2nd, 3rd, 4th, 11th, 22nd. Parsing is not supported.
 */
public class PrettyNumberFormatter extends Format {

    public static final PrettyNumberFormatter FORMAT = new PrettyNumberFormatter();

    @Override
    public StringBuffer format(Object object, StringBuffer buffer, FieldPosition field) {
        // A null appends nothing. Any other non-Number type throws.
        if (object == null) { return buffer; }
        if (!(object instanceof Number)) { throw new IllegalArgumentException(); }
        int number = ((Number) object).intValue();
        int lastTwo = Math.abs(number) % 100;
        buffer.append(number);
        if (lastTwo >= 11 && lastTwo <= 13) {
            buffer.append("th");
        } else {
            switch (lastTwo % 10) {
                case 1: buffer.append("st"); break;
                case 2: buffer.append("nd"); break;
                case 3: buffer.append("rd"); break;
                default: buffer.append("th");
            }
        }
        return buffer;
    }

    @Override
    public Object parseObject(String s, ParsePosition parsePosition) {
        throw new UnsupportedOperationException();
    }
}
