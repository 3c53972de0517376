/*
 * Runs a demonstration end to end. It builds an UPDATE record, encodes it to bytes, and decodes
 * and prints it with AvroObject. It then starts the secure HBase cluster in this JVM, loads three
 * readings and prints getElecData's JSON answers for one device, two devices and an empty area
 * code. The cluster is stopped in finally even when a step throws.
 */
package example;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import com.grid.datacenter.service.HplcEleServiceImpl;
import com.grid.datacenter.stubs.SecureHBaseCluster;
import com.huawei.hwclouds.drs.avro.AvroObject;
import com.huawei.hwclouds.drs.avro.Field;
import com.huawei.hwclouds.drs.avro.Record;

import org.apache.hadoop.hbase.client.Table;

/**
 * The README's example: encodes, decodes and prints a replication record, then queries readings
 * from the stand-in cluster (stubs/).
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// Integer and Character are fully qualified below because their simple names clash with
		// java.lang types.
		Record rec = Record.newBuilder().setVersion("1.0").setSeqno(1).setShardId(0).setEventid("event-1")
				.setUpdateTimestamp(System.currentTimeMillis()).setTableName("grid.meter").setOperation("UPDATE")
				.setColumnCount(2).setFields(Arrays.asList(new Field("id", 4), new Field("name", 12)))
				.setBeforeImages(Arrays.<Object>asList(new com.huawei.hwclouds.drs.avro.Integer(10, "1001"), text("meter A")))
				.setAfterImages(Arrays.<Object>asList(new com.huawei.hwclouds.drs.avro.Integer(10, "1001"), text("meter B")))
				.build();
		// Drained into an array because getData takes bytes; reading moves the buffer's position
		// to its end.
		ByteBuffer buffer = rec.toByteBuffer();
		byte[] bytes = new byte[buffer.remaining()];
		buffer.get(bytes);
		System.out.println("encoded " + bytes.length + " bytes, decoded:");
		AvroObject.showRecord(AvroObject.getData(bytes));
		// Bytes that are not a record decode to null, so this line prints null.
		System.out.println("bytes that are not a record decode to: " + AvroObject.getData("not a record".getBytes(StandardCharsets.UTF_8)));

		SecureHBaseCluster cluster = new SecureHBaseCluster();
		try {
			// Closed before the queries; the readings stay in the table for the service to find.
			try (Table table = cluster.createReadingTable("20230501")) {
				SecureHBaseCluster.putReading(table, "0101", "1001", "0800", "{\"elec\":12.5}");
				SecureHBaseCluster.putReading(table, "0101", "1001", "0815", "{\"elec\":12.9}");
				SecureHBaseCluster.putReading(table, "0101", "1002", "0800", "{\"elec\":3.1}");
			}
			HplcEleServiceImpl service = HplcEleServiceImpl.getInstance();
			System.out.println("one device:  " + service.getElecData("1001", null, null, "0101", "2023-05-01"));
			System.out.println("two devices: " + service.getElecData(null, "1001,1002", null, "0101", "2023-05-01"));
			System.out.println("no areaCode: " + service.getElecData("1001", null, null, "", "2023-05-01"));
		} finally {
			cluster.stop();
		}
	}

	private static com.huawei.hwclouds.drs.avro.Character text(String value) {
		return new com.huawei.hwclouds.drs.avro.Character("utf8", ByteBuffer.wrap(value.getBytes(StandardCharsets.UTF_8)));
	}
}
