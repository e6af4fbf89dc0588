package com.cyvonia.xgantt.model.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Working calendar: the seven week days and the exception dates. A week day stays null until
 * set, and the builder writes no element for it.
 */
public class Calendar implements Serializable {
	private static final long serialVersionUID = -5316275408718840137L;
	// 星期日至星期六
	private WeekDay sunday = null;
	private WeekDay monday = null;
	private WeekDay tuesday = null;
	private WeekDay wednesday = null;
	private WeekDay thursday = null;
	private WeekDay friday = null;
	private WeekDay saturday = null;
	// 例外日期
	private List<SpecialDate> specialDates = new ArrayList<SpecialDate>();

	public WeekDay getSunday() {
		return sunday;
	}

	public void setSunday(WeekDay sunday) {
		this.sunday = sunday;
	}

	public WeekDay getMonday() {
		return monday;
	}

	public void setMonday(WeekDay monday) {
		this.monday = monday;
	}

	public WeekDay getTuesday() {
		return tuesday;
	}

	public void setTuesday(WeekDay tuesday) {
		this.tuesday = tuesday;
	}

	public WeekDay getWednesday() {
		return wednesday;
	}

	public void setWednesday(WeekDay wednesday) {
		this.wednesday = wednesday;
	}

	public WeekDay getThursday() {
		return thursday;
	}

	public void setThursday(WeekDay thursday) {
		this.thursday = thursday;
	}

	public WeekDay getFriday() {
		return friday;
	}

	public void setFriday(WeekDay friday) {
		this.friday = friday;
	}

	public WeekDay getSaturday() {
		return saturday;
	}

	public void setSaturday(WeekDay saturday) {
		this.saturday = saturday;
	}

	/**
	 * Returns the live list, so exception dates are added through it.
	 */
	public List<SpecialDate> getSpecialDates() {
		return specialDates;
	}
}
