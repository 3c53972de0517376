/*
 * Decodes change records from bytes and prints them to standard output. getData turns a byte array
 * into a Record or null, showRecord prints the record header and then one line per column, and
 * getValue renders each column's typed value as text. Integer, Character, Float and the other
 * value classes tested here are the record's own column types, not java.lang's, as their getValue
 * and getTimestamp calls show. typeMap only supplies the type label printed beside each column.
 */
package com.huawei.hwclouds.drs.avro;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AvroObject {

    /**
     * Keyed by the type number as a string, so lookups convert with String.valueOf; a number not
     * listed gives a null label, printed as 'null'.
     */
    public static Map<String, String> typeMap = new HashMap<String, String>() {{
        put("2", "Decimal");
        put("4", "Integer");
        put("12", "Character");
        put("3", "Decimal");
        put("6", "Float");
        put("8", "Double");
        put("-7", "Bit");
        put("91", "Date");
        put("93", "Timestamp");
        put("2004", "BinaryObject");
    }};

    /**
     * @param data is the input byte data
     * @return the decoded record, or null if decoding fails
     */
    public static Record getData(byte[] data) {
        Record rec = null;
        try {
            // A decode failure prints the stack trace and returns null, so callers must check the
            // result before passing it to showRecord.
            rec = Record.getDecoder().decode(data);
        } catch (Exception e) {
            e.printStackTrace();
            return rec;
        }
        return rec;
    }

    /**
     * @param rec is the record to print
     */
    public static void showRecord(Record rec) {
        System.out.print("version=" + rec.getVersion());
        System.out.print(",seqno=" + rec.getSeqno());
        System.out.print(",tableName=" + rec.getTableName());
        System.out.print(",operation=" + rec.getOperation());
        System.out.print(",updateTimestamp=" + rec.getUpdateTimestamp());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sdf.format(rec.getUpdateTimestamp());
        System.out.print("(" + time + ")");
        System.out.println(",columnCount=" + rec.getColumnCount());

        // The long column count is cast to int; fields and after images are indexed up to it, so
        // both lists need at least that many entries.
        int columnCount = (int) rec.getColumnCount().longValue();

        List<Field> fields = rec.getFields();
        List<Object> value = rec.getAfterImages();
        List<Object> beforeValue = rec.getBeforeImages();

        for (int col = 0; col < columnCount; col++) {
            Field field = fields.get(col);
            System.out.print((col + 1) + " fieldName=" + field.getName());

            int type = field.getDataTypeNumber();
            String typeName = typeMap.get(String.valueOf(type));

            StringBuilder aValue = new StringBuilder(getValue(type, value.get(col)));
            // Before images are compared only when present and non-empty; a column whose after
            // text is '5' and before text is '3' prints 'value=5,beforeValue=3', while equal texts
            // print the after value alone.
            if (beforeValue != null && beforeValue.size() > 0) {
                StringBuilder bValue = new StringBuilder(getValue(type, beforeValue.get(col)));

                if (!aValue.toString().equals(bValue.toString())) {
                    aValue = aValue.append(",beforeValue=").append(bValue);
                }
            }

            System.out.println(",type=" + type + "(" + typeName + "),value=" + aValue);
        }
    }

    /**
     * @param type  is the type number
     * @param value is the column value
     * @return the column value as text
     */
    public static String getValue(int type, Object value) {
        // Null becomes an empty string, while a value type with no branch, or a Character whose
        // charset lookup fails, yields null.
        if (value == null) {
            return "";
        }

        if (value != null) {
            if (value instanceof Integer) {
                Integer integer = (Integer) value;
                return integer.getValue().toString();
            } else if (value instanceof Character) {
                Character character = (Character) value;
                try {
                    return new String(character.getValue().array(), "utf8");
                } catch (UnsupportedEncodingException e) {
                    return null;
                }
            } else if (value instanceof Decimal) {
                Decimal decimal = (Decimal) value;
                return decimal.getValue().toString();
            } else if (value instanceof Float) {
                Float aFloat = (Float) value;
                return String.valueOf(aFloat.getValue());
            } else if (value instanceof Bit) {
                Bit bit = (Bit) value;
                return bit.getValue().toString();
            } else if (value instanceof Date) {
                Date date = (Date) value;
                return date.toString();
            } else if (value instanceof Timestamp) {
                Timestamp timestamp = (Timestamp) value;
                // Seconds are scaled to milliseconds and the millisecond part added: 10 seconds
                // and 250 millis give epoch time 10250 ms.
                java.util.Date date = new java.util.Date(timestamp.getTimestamp() * 1000 + timestamp.getMillis());
                return date.toString();
            } else if (value instanceof BinaryObject) {
                return value.toString();
            }
        }

        return null;
    }
}
