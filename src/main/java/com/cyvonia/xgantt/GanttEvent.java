/*
 * Interaction event raised by Gantt.receive, which sets at most one of the three ids below to
 * match the message type; the rest stay null.
 */
package com.cyvonia.xgantt;

import com.cyvonia.xlib.event.Event;

/**
 * 类描述：甘特图交互事件
 */
public class GanttEvent extends Event{
	private String taskId = null;
	private String resourceId = null;
	private String periodId = null;
	public GanttEvent(Object source) {
		super(source);
	}
	
	public String getTaskId()
	{
		return this.taskId;
	}
	
	public String getResourceId()
	{
		return this.resourceId;
	}
	
	public String getPeriodId()
	{
		return this.periodId;
	}
	
	public void setTaskId(String id)
	{
		this.taskId = id;
	}
	
	public void setResourceId(String id)
	{
		this.resourceId = id;
	}
	
	public void setPeriodId(String id)
	{
		this.periodId = id;
	}
}
