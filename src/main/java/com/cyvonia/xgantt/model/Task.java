package com.cyvonia.xgantt.model;

import com.cyvonia.xgantt.style.TaskStyle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务
 */
public class Task extends GanttObject {
	private static final long serialVersionUID = 4216829387718273624L;

	/**
	 * id and name start as empty strings, not null.
	 */
	private String id = "";//任务id
	private String name = "";//任务名称
	private Task parent = null;//父任务
	/**
	 * GanttModel.addTask adds each predecessor and a connector from it to this task.
	 */
	private List<Task> preTasks = new ArrayList<Task>();//前置任务
	private Date actualStart = null;//实际开始时间
	private Date actualEnd = null;//实际结束时间
	private Date baselineStart = null;//计划开始时间
	private Date baselineEnd = null;//计划结束时间
	/**
	 * -1 means no progress, and the builder then leaves the attribute out.
	 */
	private double progress = -1;//进度
	private TaskStyle style = null;//样式
	private Map<String, String> customAttribute = new HashMap<String, String>();//自定义属性

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Task getParent() {
		return parent;
	}

	public void setParent(Task parent) {
		this.parent = parent;
	}

	/**
	 * Returns the live list, so a predecessor is added through it.
	 */
	public List<Task> getPreTasks() {
		return preTasks;
	}

	public Date getActualStart() {
		return actualStart;
	}

	public void setActualStart(Date actualStart) {
		this.actualStart = actualStart;
	}

	public Date getActualEnd() {
		return actualEnd;
	}

	public void setActualEnd(Date actualEnd) {
		this.actualEnd = actualEnd;
	}

	public Date getBaselineStart() {
		return baselineStart;
	}

	public void setBaselineStart(Date baselineStart) {
		this.baselineStart = baselineStart;
	}

	public Date getBaselineEnd() {
		return baselineEnd;
	}

	public void setBaselineEnd(Date baselineEnd) {
		this.baselineEnd = baselineEnd;
	}

	public double getProgress() {
		return progress;
	}

	public void setProgress(double progress) {
		this.progress = progress;
	}

	public TaskStyle getStyle() {
		return style;
	}

	public void setStyle(TaskStyle style) {
		this.style = style;
	}

	/**
	 * Returns the live map, so changes made through it show up in this task.
	 */
	public Map<String, String> getCustomAttribute() {
		return customAttribute;
	}
}
