/*
 * Reads the HBase rows of one key range into memory. It builds a scan bounded by start and stop
 * keys, narrows it by key prefix and requested columns, and collects every returned row into a
 * list.
 */
package com.grid.datacenter.utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.hadoop.hbase.TableName;
import org.apache.hadoop.hbase.client.Connection;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.client.ResultScanner;
import org.apache.hadoop.hbase.client.Scan;
import org.apache.hadoop.hbase.client.Table;
import org.apache.hadoop.hbase.filter.PrefixFilter;
import org.apache.hadoop.hbase.util.Bytes;

public class HbaseDaoUtils {

	/**
	 * 按起止行键扫描表，只保留行键以前缀开头的行，读取列族下的指定列
	 */
	public List<Result> getRowsByStartRowEndRow(String tableName, Connection connection, String startRow, String endRow,
			String rowKeyPrefix, String family, String[] qualifiers) throws IOException {
		// The start row is inclusive and the stop row exclusive, as with any HBase Scan.
		Scan scan = new Scan().withStartRow(Bytes.toBytes(startRow)).withStopRow(Bytes.toBytes(endRow));
		// The prefix filter is applied on the region servers, so rows inside the range that lack
		// the prefix are never sent back.
		scan.setFilter(new PrefixFilter(Bytes.toBytes(rowKeyPrefix)));
		for (String qualifier : qualifiers) {
			// An empty qualifiers array adds no column, and the scan then returns all columns of
			// each row.
			scan.addColumn(Bytes.toBytes(family), Bytes.toBytes(qualifier));
		}
		List<Result> rows = new ArrayList<>();
		// Closes the scanner and table but not the connection, which stays with the caller.
		try (Table table = connection.getTable(TableName.valueOf(tableName));
				ResultScanner scanner = table.getScanner(scan)) {
			for (Result r : scanner) {
				rows.add(r);
			}
		}
		return rows;
	}
}
