package com.cyvonia.xgantt.model;

import com.cyvonia.xgantt.style.PeriodStyle;

import java.util.Date;

/**
 * 资源分配
 */
public class Period extends GanttObject {
	private static final long serialVersionUID = -2390566541209824370L;

	/**
	 * The id starts as an empty string, not null.
	 */
	private String id = "";//分配id
	/**
	 * GanttModel.addPeriod accepts a period only when this resource is already in the model.
	 */
	private Resource resource = null;//资源
	private Date start = null;//开始时间
	private Date end = null;//结束时间
	private PeriodStyle style = null;//样式

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Resource getResource() {
		return resource;
	}

	public void setResource(Resource resource) {
		this.resource = resource;
	}

	public Date getStart() {
		return start;
	}

	public void setStart(Date start) {
		this.start = start;
	}

	public Date getEnd() {
		return end;
	}

	public void setEnd(Date end) {
		this.end = end;
	}

	public PeriodStyle getStyle() {
		return style;
	}

	public void setStyle(PeriodStyle style) {
		this.style = style;
	}
}
