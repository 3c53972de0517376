/*
 * Prepares this JVM for Kerberos. It writes a keytab-backed JAAS login entry, sets a ZooKeeper
 * server principal property, and logs the Hadoop user in from a keytab. Every method changes
 * process-wide state (system properties, the JAAS configuration, the static UserGroupInformation
 * setup), so all later Kerberos clients in the JVM see the result.
 */
package com.grid.datacenter.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.security.UserGroupInformation;

public class LoginUtil {

	private static final String JAAS_CONF_KEY = "java.security.auth.login.config";

	private static final String KRB5_CONF_KEY = "java.security.krb5.conf";

	/**
	 * 写出JAAS配置文件（Krb5LoginModule，使用keytab），并让JVM重新读取
	 */
	public static void setJaasConf(String loginContextName, String principal, String keytabPath) throws IOException {
		// Named after the login context in the temp directory, so a repeat call with the same name
		// overwrites the earlier file.
		File jaasFile = new File(System.getProperty("java.io.tmpdir"), loginContextName + ".jaas.conf");
		String jaas = loginContextName + " {\n"
				+ "com.sun.security.auth.module.Krb5LoginModule required\n"
				+ "useKeyTab=true\n"
				+ "keyTab=\"" + keytabPath + "\"\n"
				+ "principal=\"" + principal + "\"\n"
				+ "storeKey=true\n"
				+ "useTicketCache=false;\n"
				+ "};\n";
		Files.write(jaasFile.toPath(), jaas.getBytes(StandardCharsets.UTF_8));
		System.setProperty(JAAS_CONF_KEY, jaasFile.getAbsolutePath());
		// Makes the JAAS configuration re-read the property just set; an already loaded
		// configuration would otherwise keep its old entries.
		javax.security.auth.login.Configuration.getConfiguration().refresh();
	}

	public static void setZookeeperServerPrincipal(String zkServerPrincipalKey, String zkServerPrincipal) {
		System.setProperty(zkServerPrincipalKey, zkServerPrincipal);
	}

	/**
	 * 使用keytab登录Kerberos
	 */
	public static void login(String principal, String keytabPath, String krb5ConfPath, Configuration conf) throws IOException {
		// Set before the login, which reads realm and KDC from this file.
		System.setProperty(KRB5_CONF_KEY, krb5ConfPath);
		conf.set("hadoop.security.authentication", "kerberos");
		// Must precede loginUserFromKeytab so UserGroupInformation uses Kerberos rather than
		// simple authentication.
		UserGroupInformation.setConfiguration(conf);
		UserGroupInformation.loginUserFromKeytab(principal, keytabPath);
	}
}
