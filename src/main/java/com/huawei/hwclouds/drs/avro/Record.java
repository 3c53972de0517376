/*
 * Holds one record describing an operation on a table: a version string, sequence number, shard
 * id, event id, update timestamp, optional table name, operation text, column count, an optional
 * list of column descriptors, and optional before and after lists of typed column values. The
 * schema is parsed once when the class loads, and everything else follows it. Positional get and
 * put map indices 0 to 10 to the fields in schema order. The Builder checks values against each
 * schema field and fills unset fields from schema defaults. One shared SpecificData model backs
 * the byte-buffer encoder and decoder and the binary writer and reader used for Java
 * externalization.
 */
package com.huawei.hwclouds.drs.avro;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.message.SchemaStore;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificRecord;
import org.apache.avro.specific.SpecificRecordBase;

@AvroGenerated
public class Record extends SpecificRecordBase implements SpecificRecord {
    /**
     * Fixed identity for Java serialization; changing it makes streams written under the old value
     * unreadable by this class.
     */
    private static final long serialVersionUID = -3713028501727371698L;

    /**
     * Field order in this JSON fixes the positional indices used by get, put, the Builder flags
     * and the binary layout, so version is 0 and afterImages is 10. The afterImages union names
     * the eight value record types without defining them, which only parses because beforeImages
     * defines them earlier in the same text; swapping those two fields would make parsing fail. In
     * both image unions null is branch 0 and the eight record types follow in the listed order.
     */
    public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser()
            .parse("{\"type\":\"record\",\"name\":\"Record\",\"namespace\":\"com.huawei.hwclouds.drs.avro\",\"fields\":[{\"name\":\"version\",\"type\":\"string\",\"doc\":\"version infomation\"},{\"name\":\"seqno\",\"type\":\"long\",\"doc\":\"seqno\"},{\"name\":\"shardId\",\"type\":\"long\",\"doc\":\"shardId\"},{\"name\":\"eventid\",\"type\":\"string\",\"doc\":\"eventid\"},{\"name\":\"updateTimestamp\",\"type\":\"long\",\"doc\":\"updateTimestamp\"},{\"name\":\"tableName\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"operation\",\"type\":\"string\",\"doc\":\"INSERT,DELETE,UPDATE,DDL\"},{\"name\":\"columnCount\",\"type\":\"long\",\"doc\":\"field column count\"},{\"name\":\"fields\",\"type\":[\"null\",{\"type\":\"array\",\"items\":{\"type\":\"record\",\"name\":\"Field\",\"fields\":[{\"name\":\"name\",\"type\":\"string\"},{\"name\":\"dataTypeNumber\",\"type\":\"int\",\"doc\":\"2004, BinaryObject\"}]}}],\"default\":null},{\"name\":\"beforeImages\",\"type\":[\"null\",{\"type\":\"array\",\"items\":[\"null\",{\"type\":\"record\",\"name\":\"Integer\",\"fields\":[{\"name\":\"precision\",\"type\":\"int\"},{\"name\":\"value\",\"type\":\"string\"}]},{\"type\":\"record\",\"name\":\"Character\",\"fields\":[{\"name\":\"charset\",\"type\":\"string\"},{\"name\":\"value\",\"type\":\"bytes\"}]},{\"type\":\"record\",\"name\":\"Decimal\",\"fields\":[{\"name\":\"value\",\"type\":\"string\"},{\"name\":\"precision\",\"type\":\"int\"},{\"name\":\"scale\",\"type\":\"int\"}]},{\"type\":\"record\",\"name\":\"Float\",\"fields\":[{\"name\":\"value\",\"type\":\"double\"},{\"name\":\"precision\",\"type\":\"int\"},{\"name\":\"scale\",\"type\":\"int\"}]},{\"type\":\"record\",\"name\":\"Timestamp\",\"fields\":[{\"name\":\"timestamp\",\"type\":\"long\"},{\"name\":\"millis\",\"type\":\"int\"}]},{\"type\":\"record\",\"name\":\"Date\",\"fields\":[{\"name\":\"value\",\"type\":\"string\",\"doc\":\"Field.dataTypeNumber = 94(DateTime) format:YYYY-MM-DD HH:MM:SS\"}]},{\"type\":\"record\",\"name\":\"Bit\",\"fields\":[{\"name\":\"precision\",\"type\":\"int\"},{\"name\":\"value\",\"type\":\"string\"}]},{\"type\":\"record\",\"name\":\"BinaryObject\",\"fields\":[{\"name\":\"type\",\"type\":\"string\"},{\"name\":\"value\",\"type\":\"bytes\"}]}]}],\"default\":null},{\"name\":\"afterImages\",\"type\":[\"null\",{\"type\":\"array\",\"items\":[\"null\",\"Integer\",\"Character\",\"Decimal\",\"Float\",\"Timestamp\",\"Date\",\"Bit\",\"BinaryObject\"]}],\"default\":null}]}");

    /**
     * Returns the same parsed instance that getSchema returns, so callers can compare schemas by
     * identity.
     */
    public static org.apache.avro.Schema getClassSchema() {
        return SCHEMA$;
    }

    /**
     * Shared by ENCODER, DECODER, WRITER$ and READER$; static fields initialize in textual order,
     * so this and SCHEMA$ must stay above every field that uses them or those fields would be
     * built from null.
     */
    private static SpecificData MODEL$ = new SpecificData();

    /**
     * Writes Avro single-object encoding: a small header carrying the schema fingerprint, then the
     * binary body; one instance is reused for every toByteBuffer call.
     */
    private static final BinaryMessageEncoder<Record> ENCODER = new BinaryMessageEncoder<>(MODEL$, SCHEMA$);

    private static final BinaryMessageDecoder<Record> DECODER = new BinaryMessageDecoder<>(MODEL$, SCHEMA$);

    /**
     * Knows only SCHEMA$, so it decodes only buffers whose header fingerprint matches this exact
     * schema.
     */
    public static BinaryMessageDecoder<Record> getDecoder() {
        return DECODER;
    }

    /**
     * Builds a fresh decoder that can look up other writer schemas by fingerprint in the given
     * store and resolve them to this schema, for data written under an older or newer schema.
     */
    public static BinaryMessageDecoder<Record> createDecoder(SchemaStore resolver) {
        return new BinaryMessageDecoder<>(MODEL$, SCHEMA$, resolver);
    }

    /**
     * Output carries the fingerprint header, so it can be read back with fromByteBuffer but not
     * with READER$, which expects a bare binary body.
     */
    public ByteBuffer toByteBuffer() throws IOException {
        return ENCODER.encode(this);
    }

    /**
     * Throws IOException when the header is missing, the fingerprint is unknown or the body does
     * not match the schema.
     */
    public static Record fromByteBuffer(java.nio.ByteBuffer b) throws IOException {
        return DECODER.decode(b);
    }

    /**
     * The public fields are marked deprecated in favour of the accessors, but get, put, the
     * Builder and the serialization paths still read and write them directly.
     */
    @Deprecated
    public java.lang.CharSequence version;
    @Deprecated
    public long seqno;
    @Deprecated
    public long shardId;
    @Deprecated
    public java.lang.CharSequence eventid;
    @Deprecated
    public long updateTimestamp;
    /**
     * Either null or a string; the schema makes it a union with null that defaults to null, so it
     * may be left unset.
     */
    @Deprecated
    public java.lang.CharSequence tableName;
    @Deprecated
    public java.lang.CharSequence operation;
    @Deprecated
    public long columnCount;
    /**
     * Null or a list of column descriptors, each holding a name and an int type number.
     */
    @Deprecated
    public java.util.List<com.huawei.hwclouds.drs.avro.Field> fields;
    /**
     * Typed as Object because each element is a union: null or one of the eight value records
     * named in the schema, such as the Decimal record with value, precision and scale.
     */
    @Deprecated
    public java.util.List<java.lang.Object> beforeImages;
    /**
     * Same element union as beforeImages, reused by name from the schema.
     */
    @Deprecated
    public java.util.List<java.lang.Object> afterImages;

    /**
     * Leaves reference fields null and long fields 0; build creates records through this
     * constructor before filling them.
     */
    public Record() {
    }

    /**
     * Boxed Long parameters are unboxed into primitive fields, so passing null for seqno, shardId,
     * updateTimestamp or columnCount throws NullPointerException.
     */
    public Record(java.lang.CharSequence version, java.lang.Long seqno, java.lang.Long shardId, java.lang.CharSequence eventid, java.lang.Long updateTimestamp, java.lang.CharSequence tableName, java.lang.CharSequence operation, java.lang.Long columnCount,
            java.util.List<Field> fields, java.util.List<java.lang.Object> beforeImages, java.util.List<java.lang.Object> afterImages) {
        this.version = version;
        this.seqno = seqno;
        this.shardId = shardId;
        this.eventid = eventid;
        this.updateTimestamp = updateTimestamp;
        this.tableName = tableName;
        this.operation = operation;
        this.columnCount = columnCount;
        // The lists are stored by reference, not copied, so later changes to the caller's lists
        // show up in this record.
        this.fields = fields;
        this.beforeImages = beforeImages;
        this.afterImages = afterImages;
    }

    @Override
    public org.apache.avro.Schema getSchema() {
        return SCHEMA$;
    }
    @Override
    public java.lang.Object get(int field$) {
        // Index order must match SCHEMA$; long fields come back boxed, for example index 1 returns
        // a Long holding seqno.
        switch (field$) {
        case 0:
            return version;
        case 1:
            return seqno;
        case 2:
            return shardId;
        case 3:
            return eventid;
        case 4:
            return updateTimestamp;
        case 5:
            return tableName;
        case 6:
            return operation;
        case 7:
            return columnCount;
        case 8:
            return fields;
        case 9:
            return beforeImages;
        case 10:
            return afterImages;
        default:
            throw new org.apache.avro.AvroRuntimeException("Bad index");
        }
    }
    @Override
    @SuppressWarnings(value = "unchecked")
    public void put(int field$, java.lang.Object value$) {
        // Decoders and readExternal fill the record through this method by schema position. A
        // value of the wrong type throws ClassCastException, and null passed for a long field (1,
        // 2, 4 or 7) throws NullPointerException on unboxing.
        switch (field$) {
        case 0:
            version = (java.lang.CharSequence) value$;
            break;
        case 1:
            seqno = (java.lang.Long) value$;
            break;
        case 2:
            shardId = (java.lang.Long) value$;
            break;
        case 3:
            eventid = (java.lang.CharSequence) value$;
            break;
        case 4:
            updateTimestamp = (java.lang.Long) value$;
            break;
        case 5:
            tableName = (java.lang.CharSequence) value$;
            break;
        case 6:
            operation = (java.lang.CharSequence) value$;
            break;
        case 7:
            columnCount = (java.lang.Long) value$;
            break;
        case 8:
            fields = (java.util.List<Field>) value$;
            break;
        case 9:
            beforeImages = (java.util.List<java.lang.Object>) value$;
            break;
        case 10:
            afterImages = (java.util.List<java.lang.Object>) value$;
            break;
        default:
            throw new org.apache.avro.AvroRuntimeException("Bad index");
        }
    }

    public java.lang.CharSequence getVersion() {
        return version;
    }
    public void setVersion(java.lang.CharSequence value) {
        this.version = value;
    }
    public java.lang.Long getSeqno() {
        return seqno;
    }
    /**
     * Takes a boxed Long that is unboxed into the primitive field, so null throws
     * NullPointerException; the same holds for setShardId, setUpdateTimestamp and setColumnCount.
     */
    public void setSeqno(java.lang.Long value) {
        this.seqno = value;
    }
    public java.lang.Long getShardId() {
        return shardId;
    }
    public void setShardId(java.lang.Long value) {
        this.shardId = value;
    }
    public java.lang.CharSequence getEventid() {
        return eventid;
    }
    public void setEventid(java.lang.CharSequence value) {
        this.eventid = value;
    }
    public java.lang.Long getUpdateTimestamp() {
        return updateTimestamp;
    }
    public void setUpdateTimestamp(java.lang.Long value) {
        this.updateTimestamp = value;
    }
    public java.lang.CharSequence getTableName() {
        return tableName;
    }
    public void setTableName(java.lang.CharSequence value) {
        this.tableName = value;
    }
    public java.lang.CharSequence getOperation() {
        return operation;
    }
    public void setOperation(java.lang.CharSequence value) {
        this.operation = value;
    }
    public java.lang.Long getColumnCount() {
        return columnCount;
    }
    public void setColumnCount(java.lang.Long value) {
        this.columnCount = value;
    }

    public java.util.List<Field> getFields() {
        return fields;
    }
    public void setFields(java.util.List<Field> value) {
        this.fields = value;
    }

    public java.util.List<java.lang.Object> getBeforeImages() {
        return beforeImages;
    }
    public void setBeforeImages(java.util.List<java.lang.Object> value) {
        this.beforeImages = value;
    }

    public java.util.List<java.lang.Object> getAfterImages() {
        return afterImages;
    }
    public void setAfterImages(java.util.List<java.lang.Object> value) {
        this.afterImages = value;
    }

    /**
     * Starts a builder with no field marked set.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Copies another builder's values and set flags into a new, independent builder.
     */
    public static Builder newBuilder(Builder other) {
        return new Builder(other);
    }

    /**
     * Seeds a builder from an existing record's current field values.
     */
    public static Builder newBuilder(Record other) {
        return new Builder(other);
    }

    /**
     * Keeps its own copy of every field plus a set flag per field, indexed like get and put. build
     * uses a field's own value only when its flag is set and otherwise asks the schema for a
     * default, so the flags decide the result even when a value is present.
     */
    public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<Record>
            implements org.apache.avro.data.RecordBuilder<Record> {

        private java.lang.CharSequence version;
        private long seqno;
        private long shardId;
        private java.lang.CharSequence eventid;
        private long updateTimestamp;
        private java.lang.CharSequence tableName;
        private java.lang.CharSequence operation;
        private long columnCount;
        private java.util.List<Field> fields;
        private java.util.List<java.lang.Object> beforeImages;
        private java.util.List<java.lang.Object> afterImages;

        private Builder() {
            super(SCHEMA$);
        }

        /**
         * Copies only values that isValidValue accepts, which is any non-null value, or null where
         * the field's schema allows null. Accepted values are deep-copied against the field
         * schema, so lists are not shared with the source builder.
         */
        private Builder(Builder other) {
            super(other);
            // If other.version is null, the string schema rejects it, the flag stays false, and
            // build later fails for lack of a default.
            if (isValidValue(fields()[0], other.version)) {
                this.version = data().deepCopy(fields()[0].schema(), other.version);
                fieldSetFlags()[0] = true;
            }
            if (isValidValue(fields()[1], other.seqno)) {
                this.seqno = data().deepCopy(fields()[1].schema(), other.seqno);
                fieldSetFlags()[1] = true;
            }
            if (isValidValue(fields()[2], other.shardId)) {
                this.shardId = data().deepCopy(fields()[2].schema(), other.shardId);
                fieldSetFlags()[2] = true;
            }
            if (isValidValue(fields()[3], other.eventid)) {
                this.eventid = data().deepCopy(fields()[3].schema(), other.eventid);
                fieldSetFlags()[3] = true;
            }
            if (isValidValue(fields()[4], other.updateTimestamp)) {
                this.updateTimestamp = data().deepCopy(fields()[4].schema(), other.updateTimestamp);
                fieldSetFlags()[4] = true;
            }
            if (isValidValue(fields()[5], other.tableName)) {
                this.tableName = data().deepCopy(fields()[5].schema(), other.tableName);
                fieldSetFlags()[5] = true;
            }
            if (isValidValue(fields()[6], other.operation)) {
                this.operation = data().deepCopy(fields()[6].schema(), other.operation);
                fieldSetFlags()[6] = true;
            }
            if (isValidValue(fields()[7], other.columnCount)) {
                this.columnCount = data().deepCopy(fields()[7].schema(), other.columnCount);
                fieldSetFlags()[7] = true;
            }
            if (isValidValue(fields()[8], other.fields)) {
                this.fields = data().deepCopy(fields()[8].schema(), other.fields);
                fieldSetFlags()[8] = true;
            }
            if (isValidValue(fields()[9], other.beforeImages)) {
                this.beforeImages = data().deepCopy(fields()[9].schema(), other.beforeImages);
                fieldSetFlags()[9] = true;
            }
            if (isValidValue(fields()[10], other.afterImages)) {
                this.afterImages = data().deepCopy(fields()[10].schema(), other.afterImages);
                fieldSetFlags()[10] = true;
            }
        }

        /**
         * Starts from SCHEMA$ with all flags clear and applies the same validity check and deep
         * copy to each public field of the record.
         */
        private Builder(Record other) {
            super(SCHEMA$);
            if (isValidValue(fields()[0], other.version)) {
                this.version = data().deepCopy(fields()[0].schema(), other.version);
                fieldSetFlags()[0] = true;
            }
            if (isValidValue(fields()[1], other.seqno)) {
                this.seqno = data().deepCopy(fields()[1].schema(), other.seqno);
                fieldSetFlags()[1] = true;
            }
            if (isValidValue(fields()[2], other.shardId)) {
                this.shardId = data().deepCopy(fields()[2].schema(), other.shardId);
                fieldSetFlags()[2] = true;
            }
            if (isValidValue(fields()[3], other.eventid)) {
                this.eventid = data().deepCopy(fields()[3].schema(), other.eventid);
                fieldSetFlags()[3] = true;
            }
            if (isValidValue(fields()[4], other.updateTimestamp)) {
                this.updateTimestamp = data().deepCopy(fields()[4].schema(), other.updateTimestamp);
                fieldSetFlags()[4] = true;
            }
            // A record with tableName null still counts as valid here, because the union allows
            // null, so the flag is set and build keeps the null.
            if (isValidValue(fields()[5], other.tableName)) {
                this.tableName = data().deepCopy(fields()[5].schema(), other.tableName);
                fieldSetFlags()[5] = true;
            }
            if (isValidValue(fields()[6], other.operation)) {
                this.operation = data().deepCopy(fields()[6].schema(), other.operation);
                fieldSetFlags()[6] = true;
            }
            if (isValidValue(fields()[7], other.columnCount)) {
                this.columnCount = data().deepCopy(fields()[7].schema(), other.columnCount);
                fieldSetFlags()[7] = true;
            }
            if (isValidValue(fields()[8], other.fields)) {
                this.fields = data().deepCopy(fields()[8].schema(), other.fields);
                fieldSetFlags()[8] = true;
            }
            if (isValidValue(fields()[9], other.beforeImages)) {
                this.beforeImages = data().deepCopy(fields()[9].schema(), other.beforeImages);
                fieldSetFlags()[9] = true;
            }
            if (isValidValue(fields()[10], other.afterImages)) {
                this.afterImages = data().deepCopy(fields()[10].schema(), other.afterImages);
                fieldSetFlags()[10] = true;
            }
        }

        public java.lang.CharSequence getVersion() {
            return version;
        }

        /**
         * validate rejects null for this string field by throwing AvroRuntimeException; the flag
         * is only set after the check passes.
         */
        public Builder setVersion(java.lang.CharSequence value) {
            validate(fields()[0], value);
            this.version = value;
            fieldSetFlags()[0] = true;
            return this;
        }

        public boolean hasVersion() {
            return fieldSetFlags()[0];
        }

        public Builder clearVersion() {
            version = null;
            fieldSetFlags()[0] = false;
            return this;
        }

        public java.lang.Long getSeqno() {
            return seqno;
        }

        /**
         * A primitive long can never be null, so validate always passes for seqno.
         */
        public Builder setSeqno(long value) {
            validate(fields()[1], value);
            this.seqno = value;
            fieldSetFlags()[1] = true;
            return this;
        }

        public boolean hasSeqno() {
            return fieldSetFlags()[1];
        }

        /**
         * Only clears the flag; the old value stays in the field and getSeqno still returns it,
         * but build then falls back to the schema default, which this field lacks. The same holds
         * for the other long clear methods.
         */
        public Builder clearSeqno() {
            fieldSetFlags()[1] = false;
            return this;
        }

        public java.lang.Long getShardId() {
            return shardId;
        }

        public Builder setShardId(long value) {
            validate(fields()[2], value);
            this.shardId = value;
            fieldSetFlags()[2] = true;
            return this;
        }

        public boolean hasShardId() {
            return fieldSetFlags()[2];
        }

        public Builder clearShardId() {
            fieldSetFlags()[2] = false;
            return this;
        }

        public java.lang.CharSequence getEventid() {
            return eventid;
        }

        public Builder setEventid(java.lang.CharSequence value) {
            validate(fields()[3], value);
            this.eventid = value;
            fieldSetFlags()[3] = true;
            return this;
        }

        public boolean hasEventid() {
            return fieldSetFlags()[3];
        }

        public Builder clearEventid() {
            eventid = null;
            fieldSetFlags()[3] = false;
            return this;
        }

        public java.lang.Long getUpdateTimestamp() {
            return updateTimestamp;
        }

        public Builder setUpdateTimestamp(long value) {
            validate(fields()[4], value);
            this.updateTimestamp = value;
            fieldSetFlags()[4] = true;
            return this;
        }

        public boolean hasUpdateTimestamp() {
            return fieldSetFlags()[4];
        }

        public Builder clearUpdateTimestamp() {
            fieldSetFlags()[4] = false;
            return this;
        }

        public java.lang.CharSequence getTableName() {
            return tableName;
        }

        /**
         * null is accepted because the field's schema is a union with null.
         */
        public Builder setTableName(java.lang.CharSequence value) {
            validate(fields()[5], value);
            this.tableName = value;
            fieldSetFlags()[5] = true;
            return this;
        }

        public boolean hasTableName() {
            return fieldSetFlags()[5];
        }

        public Builder clearTableName() {
            tableName = null;
            fieldSetFlags()[5] = false;
            return this;
        }

        public java.lang.CharSequence getOperation() {
            return operation;
        }

        public Builder setOperation(java.lang.CharSequence value) {
            validate(fields()[6], value);
            this.operation = value;
            fieldSetFlags()[6] = true;
            return this;
        }

        public boolean hasOperation() {
            return fieldSetFlags()[6];
        }

        public Builder clearOperation() {
            operation = null;
            fieldSetFlags()[6] = false;
            return this;
        }

        public java.lang.Long getColumnCount() {
            return columnCount;
        }

        public Builder setColumnCount(long value) {
            validate(fields()[7], value);
            this.columnCount = value;
            fieldSetFlags()[7] = true;
            return this;
        }

        public boolean hasColumnCount() {
            return fieldSetFlags()[7];
        }

        public Builder clearColumnCount() {
            fieldSetFlags()[7] = false;
            return this;
        }

        public java.util.List<Field> getFields() {
            return fields;
        }

        /**
         * The list is kept by reference, and build hands the same list to the record.
         */
        public Builder setFields(java.util.List<Field> value) {
            validate(fields()[8], value);
            this.fields = value;
            fieldSetFlags()[8] = true;
            return this;
        }

        public boolean hasFields() {
            return fieldSetFlags()[8];
        }

        public Builder clearFields() {
            fields = null;
            fieldSetFlags()[8] = false;
            return this;
        }

        public java.util.List<java.lang.Object> getBeforeImages() {
            return beforeImages;
        }

        public Builder setBeforeImages(java.util.List<java.lang.Object> value) {
            validate(fields()[9], value);
            this.beforeImages = value;
            fieldSetFlags()[9] = true;
            return this;
        }

        public boolean hasBeforeImages() {
            return fieldSetFlags()[9];
        }

        public Builder clearBeforeImages() {
            beforeImages = null;
            fieldSetFlags()[9] = false;
            return this;
        }

        public java.util.List<java.lang.Object> getAfterImages() {
            return afterImages;
        }

        public Builder setAfterImages(java.util.List<java.lang.Object> value) {
            validate(fields()[10], value);
            this.afterImages = value;
            fieldSetFlags()[10] = true;
            return this;
        }

        public boolean hasAfterImages() {
            return fieldSetFlags()[10];
        }

        public Builder clearAfterImages() {
            afterImages = null;
            fieldSetFlags()[10] = false;
            return this;
        }
        
        @Override
        @SuppressWarnings("unchecked")
        public Record build() {
            try {
                Record record = new Record();
                // The schema gives no default for version, seqno, shardId, eventid,
                // updateTimestamp, operation or columnCount, so each must be set on the builder or
                // build fails.
                record.version = fieldSetFlags()[0] ? this.version : (java.lang.CharSequence) defaultValue(fields()[0]);
                record.seqno = fieldSetFlags()[1] ? this.seqno : (java.lang.Long) defaultValue(fields()[1]);
                record.shardId = fieldSetFlags()[2] ? this.shardId : (java.lang.Long) defaultValue(fields()[2]);
                record.eventid = fieldSetFlags()[3] ? this.eventid : (java.lang.CharSequence) defaultValue(fields()[3]);
                record.updateTimestamp = fieldSetFlags()[4] ? this.updateTimestamp : (java.lang.Long) defaultValue(fields()[4]);
                // Unset tableName, fields, beforeImages and afterImages fall back to their schema
                // default of null, so these four may be left unset.
                record.tableName = fieldSetFlags()[5] ? this.tableName : (java.lang.CharSequence) defaultValue(fields()[5]);
                record.operation = fieldSetFlags()[6] ? this.operation : (java.lang.CharSequence) defaultValue(fields()[6]);
                record.columnCount = fieldSetFlags()[7] ? this.columnCount : (java.lang.Long) defaultValue(fields()[7]);
                record.fields = fieldSetFlags()[8] ? this.fields : (java.util.List<Field>) defaultValue(fields()[8]);
                record.beforeImages = fieldSetFlags()[9] ? this.beforeImages : (java.util.List<java.lang.Object>) defaultValue(fields()[9]);
                record.afterImages = fieldSetFlags()[10] ? this.afterImages : (java.util.List<java.lang.Object>) defaultValue(fields()[10]);
                return record;
            } catch (Exception e) {
                throw new org.apache.avro.AvroRuntimeException(e);
            }
        }
    }

    /**
     * Writes the plain Avro binary body with no fingerprint header, so its output differs from
     * toByteBuffer and cannot be read by DECODER.
     */
    private static final org.apache.avro.io.DatumWriter<Record> WRITER$ = MODEL$.createDatumWriter(SCHEMA$);

    @Override
    public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
        WRITER$.write(this, SpecificData.getEncoder(out));
    }

    /**
     * Reads with SCHEMA$ as both writer and reader schema, so the stream must have been written by
     * this same schema; there is no schema resolution on this path.
     */
    private static final org.apache.avro.io.DatumReader<Record> READER$ = (org.apache.avro.io.DatumReader<Record>) MODEL$
            .createDatumReader(SCHEMA$);

    @Override
    public void readExternal(java.io.ObjectInput in) throws java.io.IOException {
        READER$.read(this, SpecificData.getDecoder(in));
    }

}
