/*
 * Checks the replication record classes and the AvroObject helpers. A record must survive binary
 * encoding, builder copies and Java serialization unchanged, and bytes that are not a record must
 * decode to null. showRecord and getValue are checked for how they render a record and each value
 * kind as text. The default time zone is fixed to UTC for the class because the rendered times
 * depend on it.
 */
package com.huawei.hwclouds.drs.avro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;

public class AvroObjectTest {

    @BeforeClass
    public static void utc() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    private static Character character(String text) {
        // A Character value holds a charset name and the raw bytes of its text.
        return new Character("utf8", ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * An UPDATE of two columns whose images differ only in the second, so showRecord has a changed
     * value to show.
     */
    private static Record update() {
        return Record.newBuilder().setVersion("1.0").setSeqno(7).setShardId(0).setEventid("e1")
                .setUpdateTimestamp(1682899200000L).setTableName("db.meter").setOperation("UPDATE").setColumnCount(2)
                .setFields(Arrays.asList(new Field("id", 4), new Field("name", 12)))
                .setBeforeImages(Arrays.<Object>asList(new Integer(10, "1"), character("old")))
                .setAfterImages(Arrays.<Object>asList(new Integer(10, "1"), character("new"))).build();
    }

    /**
     * Copies the buffer's remaining bytes and advances its position, so each call needs a fresh
     * buffer; hence toByteBuffer is called anew each time.
     */
    private static byte[] bytes(ByteBuffer buffer) {
        byte[] b = new byte[buffer.remaining()];
        buffer.get(b);
        return b;
    }

    @Test
    public void recordRoundTrips() throws Exception {
        Record rec = update();
        // Four paths must each give a record equal to the original: decoding bytes, decoding a
        // buffer, copying through a builder and copying a builder.
        assertEquals(rec, AvroObject.getData(bytes(rec.toByteBuffer())));
        assertEquals(rec, Record.fromByteBuffer(rec.toByteBuffer()));
        assertEquals(rec, Record.newBuilder(rec).build());
        assertEquals(rec, Record.newBuilder(Record.newBuilder(rec)).build());

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ObjectOutputStream oos = new ObjectOutputStream(out)) {
            oos.writeObject(rec);
        }
        try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(out.toByteArray()))) {
            assertEquals(rec, ois.readObject());
        }
    }

    @Test
    public void bytesThatAreNotARecordGiveNull() {
        assertNull(AvroObject.getData("not a record".getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void showRecordPrintsHeaderAndChangedColumns() {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush ensures the captured bytes are complete, and the finally restores stdout even
        // when showRecord throws.
        System.setOut(new PrintStream(out, true));
        try {
            AvroObject.showRecord(update());
        } finally {
            System.setOut(stdout);
        }
        // \R matches any line break, so the split works whatever line separator the platform
        // prints.
        String[] lines = out.toString().split("\\R");
        assertEquals(3, lines.length);
        assertEquals("version=1.0,seqno=7,tableName=db.meter,operation=UPDATE,updateTimestamp=1682899200000"
                + "(2023-05-01 00:00:00),columnCount=2", lines[0]);
        // Type codes print with a name, 4 as Integer and 12 as Character; only the changed name
        // column gets a beforeValue.
        assertEquals("1 fieldName=id,type=4(Integer),value=1", lines[1]);
        assertEquals("2 fieldName=name,type=12(Character),value=new,beforeValue=old", lines[2]);
    }

    @Test
    public void getValueRendersEachKind() {
        // A null value renders as empty text.
        assertEquals("", AvroObject.getValue(4, null));
        assertEquals("42", AvroObject.getValue(4, new Integer(10, "42")));
        assertEquals("电表", AvroObject.getValue(12, character("电表")));
        assertEquals("12.50", AvroObject.getValue(3, new Decimal("12.50", 4, 2)));
        assertEquals("3.5", AvroObject.getValue(6, new Float(3.5, 2, 1)));
        assertEquals("1", AvroObject.getValue(-7, new Bit(1, "1")));
        // Only containment is checked, since the rendering may add text around the date.
        assertTrue(AvroObject.getValue(91, new Date("2023-05-01 08:00:00")).contains("2023-05-01 08:00:00"));
        // The first argument is seconds: 1682899200 s equals the 1682899200000 ms used by
        // update(), printed as a java.util.Date in UTC.
        assertEquals("Mon May 01 00:00:00 UTC 2023", AvroObject.getValue(93, new Timestamp(1682899200L, 500)));
        assertTrue(AvroObject.getValue(2004, new BinaryObject("BLOB", ByteBuffer.wrap(new byte[] {1}))).contains("BLOB"));
    }
}
