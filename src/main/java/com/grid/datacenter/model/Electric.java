/*
 * Serializable holder for one reading row: a device id, its area code, an event time and the
 * reading text, each starting as an empty string rather than null.
 */
package com.grid.datacenter.model;

import java.io.Serializable;

public class Electric implements Serializable{

	private String id = "";

	private String areaCod = "";

	private String eventTime = "";

	private String elec = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAreaCod() {
		return areaCod;
	}

	public void setAreaCod(String areaCod) {
		this.areaCod = areaCod;
	}

	public String getEventTime() {
		return eventTime;
	}

	public void setEventTime(String eventTime) {
		this.eventTime = eventTime;
	}

	public String getElec() {
		return elec;
	}

	public void setElec(String elec) {
		this.elec = elec;
	}

}
