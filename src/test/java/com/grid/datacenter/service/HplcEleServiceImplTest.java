/*
 * Tests the electricity-reading query against a Kerberos-secured HBase cluster started once in
 * this JVM for the whole class. Setup fills one day's table with readings of devices d1 and d2 in
 * area 0101 and d1 in area 0202. Each case calls getElecData, parses its JSON answer and checks
 * success, message and the readings in order. Cases cover one and several devices, the input
 * checks, a day with no table and credentials missing from the classpath.
 */
package com.grid.datacenter.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.grid.datacenter.stubs.SecureHBaseCluster;

import org.apache.hadoop.hbase.client.Table;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Methods run by name: the case without krb5.conf on the classpath points the JVM's Kerberos settings
 * at the missing /home/krb5.conf, so it runs last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HplcEleServiceImplTest {

	/**
	 * Shared by all cases; it runs from startCluster until stopCluster.
	 */
	private static SecureHBaseCluster cluster;

	@BeforeClass
	public static void startCluster() throws Exception {
		cluster = new SecureHBaseCluster();
		try (Table table = cluster.createReadingTable("20230501")) {
			// d1's readings are put out of time order (0930 first); row keys end in the time, so
			// the cases expect them back as 0915 then 0930.
			SecureHBaseCluster.putReading(table, "0101", "d1", "0930", "{\"p\":2.5}");
			SecureHBaseCluster.putReading(table, "0101", "d1", "0915", "{\"p\":1.5}");
			SecureHBaseCluster.putReading(table, "0101", "d2", "0915", "{\"p\":7.0}");
			// Same device d1, but its key hashes area 0202, so queries for 0101 must not return
			// it; readings asserts each areaCod is 0101.
			SecureHBaseCluster.putReading(table, "0202", "d1", "0915", "{\"p\":9.9}");
		}
	}

	@AfterClass
	public static void stopCluster() throws Exception {
		cluster.stop();
	}

	/**
	 * Fails with the answer's own message when success is false, then turns each data element into
	 * "id elec" text so cases compare plain strings.
	 */
	private static List<String> readings(JSONObject result) {
		assertTrue(result.getString("message"), result.getBooleanValue("success"));
		List<String> readings = new ArrayList<>();
		JSONArray data = result.getJSONArray("data");
		for (int i = 0; i < data.size(); i++) {
			JSONObject electric = data.getJSONObject(i);
			assertEquals("0101", electric.getString("areaCod"));
			readings.add(electric.getString("id") + " " + electric.getString("elec"));
		}
		return readings;
	}

	@Test
	public void oneDeviceGivesItsReadingsOfThatArea() {
		String json = HplcEleServiceImpl.getInstance().getElecData("d1", null, null, "0101", "2023-05-01");
		assertEquals(Arrays.asList("d1 {\"p\":1.5}", "d1 {\"p\":2.5}"), readings(JSONObject.parseObject(json)));
	}

	@Test
	public void severalDevicesGiveEveryDevicesReadings() {
		String json = HplcEleServiceImpl.getInstance().getElecData(null, "d1,d2", null, "0101", "2023-05-01");
		// Expects both d1 readings, in time order, ahead of d2's single reading.
		assertEquals(Arrays.asList("d1 {\"p\":1.5}", "d1 {\"p\":2.5}", "d2 {\"p\":7.0}"), readings(JSONObject.parseObject(json)));
	}

	@Test
	public void checksAnswerTheirMessages() {
		// A blank id and empty ids both count as absent; the expected message, double space
		// included, is matched exactly.
		JSONObject noId = JSONObject.parseObject(HplcEleServiceImpl.getInstance().getElecData(" ", "", null, "0101", "2023-05-01"));
		assertFalse(noId.getBooleanValue("success"));
		assertEquals("id or ids is  null", noId.getString("message"));
		// A blank areaCode is rejected with its own message even though the id is valid.
		JSONObject noArea = JSONObject.parseObject(HplcEleServiceImpl.getInstance().getElecData("d1", null, null, " ", "2023-05-01"));
		assertFalse(noArea.getBooleanValue("success"));
		assertEquals("areaCode is null", noArea.getString("message"));
	}

	@Test
	public void missingTableGivesTheExceptionsText() {
		// No table exists for that day, so the failure text is expected to name the table built
		// from the date.
		JSONObject result = JSONObject.parseObject(HplcEleServiceImpl.getInstance().getElecData("d1", null, null, "0101", "2023-05-02"));
		assertFalse(result.getBooleanValue("success"));
		assertTrue(result.getString("message"), result.getString("message").contains("DWH_AMR:e_mp_read_analysis_20230502"));
	}

	@Test
	public void withoutKeytabAndKrb5ConfOnTheClasspathTheHomeFilesAreTried() throws Exception {
		// The test classes directory, where the cluster setup wrote krb5.conf and user.keytab.
		File classes = new File(HplcEleServiceImplTest.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		File krb5 = new File(classes, "krb5.conf"), keytab = new File(classes, "user.keytab");
		File krb5Away = new File(classes, "krb5.conf.away"), keytabAway = new File(classes, "user.keytab.away");
		// Hides both files for this one call; the finally block restores them so a failing call
		// cannot leave them missing.
		assertTrue(krb5.renameTo(krb5Away) && keytab.renameTo(keytabAway));
		JSONObject result;
		try {
			result = JSONObject.parseObject(HplcEleServiceImpl.getInstance().getElecData("d1", null, null, "0101", "2023-05-01"));
		} finally {
			assertTrue(krb5Away.renameTo(krb5) && keytabAway.renameTo(keytab));
		}
		assertFalse(result.getBooleanValue("success"));
		// With neither file on the classpath the service is expected to try /home/user.keytab, and
		// its failure message must name that path.
		assertTrue(result.getString("message"), result.getString("message").contains("/home/user.keytab"));
	}
}
