/*
 * Looks up per-device electricity readings in a day-partitioned HBase table and returns them as a
 * JSON-serialized Result. getElecData checks its arguments, performs a Kerberos keytab login
 * through LoginUtil, opens a connection with getHBaseConnection, scans one row-key range per
 * device through HbaseDaoUtils and wraps each row found in an Electric. Each call opens and closes
 * its own connection, so only the singleton instance is shared between calls. Exceptions inside
 * the lookup are not thrown; they become the message of the returned JSON.
 */
package com.grid.datacenter.service;

import com.alibaba.fastjson.JSONObject;
import com.grid.datacenter.model.Electric;
import com.grid.datacenter.model.Result;
import com.grid.datacenter.utils.HbaseDaoUtils;
import com.grid.datacenter.utils.LoginUtil;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.hbase.HBaseConfiguration;
import org.apache.hadoop.hbase.client.Connection;
import org.apache.hadoop.hbase.client.ConnectionFactory;
import org.apache.hadoop.hbase.util.MD5Hash;
import org.apache.hadoop.security.UserGroupInformation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HplcEleServiceImpl {
	private Logger logger = LoggerFactory.getLogger(HplcEleServiceImpl.class);

	/**
	 * Volatile so that the double-checked locking in getInstance never hands another thread a
	 * partly constructed instance.
	 */
	private static volatile HplcEleServiceImpl service = null;

	/**
	 * 单例模式确保每台executor上面有1个实例
	 */
	public static HplcEleServiceImpl getInstance(){
		if(service == null){
			synchronized(HplcEleServiceImpl.class) {
				if(service == null){
					service = new HplcEleServiceImpl();
				}
			}
		}
		return service;
	}

	/**
	 * 查询设备的用电数据，返回JSON
	 */
	@SuppressWarnings("unused")
	public String getElecData(String id,String ids,String name, String areaCode,String date){
		Result<List<Electric>> result=new Result<>();
		Connection connection=null;
		// Either a single id or a comma-separated ids list is required; on this or the area check
		// the JSON carries only a message and no data.
		if (StringUtils.isBlank(id)&& StringUtils.isBlank(ids)){
			result.setMessage("id or ids is  null");
			logger.error("id or ids is null ....");
			return JSONObject.toJSONString(result);
		}
		if (StringUtils.isBlank(areaCode)){
			result.setMessage("areaCode is null");
			logger.error("areaCode is null ....");
			return JSONObject.toJSONString(result);
		}

		try {
			Configuration conf = new Configuration();
			String userPrincipal = "example_user";
			String USER_KEYTAB_FILE = "user.keytab";
			URL krb5Url = getClass().getClassLoader().getResource("krb5.conf");
			String krb5_conf = krb5Url == null ? null : krb5Url.getFile();

			String krbFile="/home/krb5.conf";
			// A classpath resource wins over the fixed path under /home; a missing resource yields
			// null and keeps the fallback.
			if (StringUtils.isNotBlank(krb5_conf)){
				krbFile=krb5_conf;
			}
			logger.info("krb5.conf is path "+krbFile);

			String userKeytabFile = "/home/user.keytab";
			URL keytabUrl = getClass().getClassLoader().getResource(USER_KEYTAB_FILE);
			String keytab = keytabUrl == null ? null : keytabUrl.getFile();
			if (StringUtils.isNotBlank(keytab)){
				userKeytabFile=keytab;
			}
			logger.info("keytab is path "+userKeytabFile);

			String ZKServerPrincipal = "zookeeper/hadoop.cluster.example";
			String ZOOKEEPER_DEFAULT_LOGIN_CONTEXT_NAME = "Client";
			String ZOOKEEPER_SERVER_PRINCIPAL_KEY = "zookeeper.server.principal";

			// The JAAS and ZooKeeper principal settings come before the keytab login, and the
			// login comes before getHBaseConnection, so the connection is only opened after
			// authentication.
			LoginUtil.setJaasConf(ZOOKEEPER_DEFAULT_LOGIN_CONTEXT_NAME, userPrincipal, userKeytabFile);
			LoginUtil.setZookeeperServerPrincipal(ZOOKEEPER_SERVER_PRINCIPAL_KEY, ZKServerPrincipal);
			LoginUtil.login(userPrincipal, userKeytabFile, krbFile, conf);
			UserGroupInformation.getLoginUser().reloginFromKeytab();
			logger.info("kbr login success");
			connection = getHBaseConnection();
			// One table per day: the dashes are removed from date, so a value shaped like 'a-b-c'
			// selects the table suffixed 'abc'.
			String tableName="DWH_AMR:e_mp_read_analysis_"+String.join("", date.split("-"));
			HbaseDaoUtils dao=new HbaseDaoUtils();
			String[] devices=null;
			if(StringUtils.isNotBlank(id)){
				devices=new String[]{id};
			}
			// When both are given, ids replaces id, so id is then ignored.
			if(StringUtils.isNotBlank(ids)){
				devices=ids.split(",");
			}
			if (devices!=null){
				List<Electric> list=new ArrayList<>();
				for (String device:devices){
					// Rows for a device share the prefix md5hex(areaCode + '_' + device) + '_';
					// '!' and '~' are the lowest and highest printable ASCII characters, so the
					// scan covers each prefixed key whose next character is printable.
					String rowKeySubString = MD5Hash.getMD5AsHex((areaCode + "_" + device).getBytes()) + "_";
					String startRow = rowKeySubString + "!";
					String endRow = rowKeySubString + "~";
					List<org.apache.hadoop.hbase.client.Result> data =dao.getRowsByStartRowEndRow(tableName, connection, startRow, endRow,rowKeySubString , "data", new String[]{"elec"});
					if (data !=null&&!data.isEmpty()&& data.size()>0){
						String json=null;
						Electric electric=null;
						for (org.apache.hadoop.hbase.client.Result r:data){
							// Each row adds one Electric holding the bytes of column data:elec
							// decoded with the platform charset.
							json = new String(r.getValue("data".getBytes(), "elec".getBytes()));
							electric=new Electric();
							electric.setAreaCod(areaCode);
							electric.setId(device);
							electric.setElec(json);
							list.add(electric);
						}

					}
				}
				result.setData(list);
				result.setSuccess(true);
			}
		} catch (Exception e) {
			logger.error("{}",e.toString());
			logger.error("{}",e);
			result.setMessage(e.toString());
		}finally {
			// This close runs whether the scan succeeded or threw; a close error is only printed
			// and leaves the returned JSON unchanged.
			if (connection !=null){
				try {
					connection.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return JSONObject.toJSONString(result);
	}

	/**
	 * 获取数据库连接信息
	 */
	private Connection getHBaseConnection() {
		// Each hbase.* system property overrides its built-in default; on failure the error is
		// logged and null is returned instead of throwing.
		Connection connection=null;
		Configuration conf = HBaseConfiguration.create();
		try {
			conf.set("hbase.master", System.getProperty("hbase.master", "203.0.113.1:16000"));
			conf.set("hbase.zookeeper.quorum", System.getProperty("hbase.zookeeper.quorum", "203.0.113.2,203.0.113.1,203.0.113.3"));
			conf.set("hbase.zookeeper.property.clientPort", System.getProperty("hbase.zookeeper.property.clientPort", "2181"));
			conf.set("hbase.defaults.for.version.skip", "true");
			connection = ConnectionFactory.createConnection(conf);
		} catch (Exception e) {
			logger.error("获取hbase连接发生异常{}",e.toString());
			logger.error("{}",e.toString());
		}
		return connection;
	}
}
