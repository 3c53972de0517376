package com.grid.datacenter.stubs;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import com.grid.datacenter.utils.LoginUtil;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.hbase.HBaseTestingUtility;
import org.apache.hadoop.hbase.NamespaceDescriptor;
import org.apache.hadoop.hbase.TableName;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.client.Table;
import org.apache.hadoop.hbase.util.Bytes;
import org.apache.hadoop.hbase.util.MD5Hash;
import org.apache.hadoop.minikdc.MiniKdc;

/**
 * Stand-in for the Kerberos-secured HBase cluster with its KDC that HplcEleServiceImpl queries:
 * a MiniKdc (hadoop-minikdc) and an HBase mini cluster on the local filesystem (hbase-testing-util),
 * whose ZooKeeper accepts Kerberos SASL, all in this JVM on localhost.
 */
public class SecureHBaseCluster {

	private final MiniKdc kdc;

	private final HBaseTestingUtility hbase = new HBaseTestingUtility();

	/**
	 * Starts the KDC and the cluster, puts user.keytab and krb5.conf at the root of the test classpath
	 * and points the service at the cluster's ZooKeeper.
	 */
	public SecureHBaseCluster() throws Exception {
		File classes = new File(SecureHBaseCluster.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		File work = new File(classes.getParentFile(), "kdc");
		work.mkdirs();
		kdc = new MiniKdc(MiniKdc.createConf(), work);
		kdc.start();
		kdc.createPrincipal(new File(classes, "user.keytab"), "example_user");
		File zkKeytab = new File(work, "zookeeper.keytab");
		kdc.createPrincipal(zkKeytab, "zookeeper/hadoop.cluster.example");
		Files.copy(kdc.getKrb5conf().toPath(), new File(classes, "krb5.conf").toPath(), StandardCopyOption.REPLACE_EXISTING);
		LoginUtil.setJaasConf("Server", "zookeeper/hadoop.cluster.example", zkKeytab.getAbsolutePath());

		Configuration conf = hbase.getConfiguration();
		conf.setBoolean("hbase.unsafe.stream.capability.enforce", false);
		conf.setInt("hbase.master.info.port", -1);
		conf.setInt("hbase.regionserver.info.port", -1);
		hbase.startMiniZKCluster();
		hbase.startMiniHBaseCluster();
		System.setProperty("hbase.master", "localhost:" + hbase.getHBaseCluster().getMaster().getServerName().getPort());
		System.setProperty("hbase.zookeeper.quorum", "localhost");
		System.setProperty("hbase.zookeeper.property.clientPort", String.valueOf(hbase.getZkCluster().getClientPort()));
	}

	/**
	 * Creates namespace DWH_AMR and the readings table of that day (like 20230501), with family data.
	 */
	public Table createReadingTable(String day) throws Exception {
		hbase.getAdmin().createNamespace(NamespaceDescriptor.create("DWH_AMR").build());
		return hbase.createTable(TableName.valueOf("DWH_AMR:e_mp_read_analysis_" + day), "data");
	}

	/**
	 * Puts a device's reading under the key the service scans for: MD5(areaCode_device)_time, column data:elec.
	 */
	public static void putReading(Table table, String areaCode, String device, String time, String elec) throws Exception {
		String rowKey = MD5Hash.getMD5AsHex((areaCode + "_" + device).getBytes()) + "_" + time;
		table.put(new Put(Bytes.toBytes(rowKey)).addColumn(Bytes.toBytes("data"), Bytes.toBytes("elec"), Bytes.toBytes(elec)));
	}

	public void stop() throws Exception {
		hbase.shutdownMiniCluster();
		kdc.stop();
	}
}
