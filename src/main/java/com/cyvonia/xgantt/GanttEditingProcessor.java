/*
 * Applies edits reported by the client to the model: handle splits a comma-separated message,
 * builds a temporary Task or Period from it, and handleTask or handlePeriod copies its fields onto
 * the model object with the same id. setModel must be called before handle, which passes the
 * stored model on, and an id not found in the model is ignored.
 */
package com.cyvonia.xgantt;

import com.cyvonia.xgantt.model.GanttModel;
import com.cyvonia.xgantt.model.Period;
import com.cyvonia.xgantt.model.Task;

import java.util.Date;

/**
 * 类描述： 编辑处理器
 * 功能能:  对甘特图的编辑进行处理
 */
public class GanttEditingProcessor{

	/**甘特图编辑之前的数据模型*/
	private GanttModel model;
	
	public GanttEditingProcessor(){
	}
	
	/**
	 * 方法 setModel 设置甘特图编辑之前的数据模型。<br/>
	 *@param model 甘特图编辑之前的数据模型
	 */
	protected void setModel(GanttModel model)
	{
		this.model = model;
	}
	
	/**
	 * 处理客户端编辑消息，格式为：类型,ID,开始,结束[,进度]
	 */
	public void handle(String handleData)
	{
		String id = handleData.split(",")[1];
		String type = handleData.split(",")[0];
		if("taskEditingEnd".equals(type))
		{
			// taskEditingEnd needs five fields, for example taskEditingEnd,T1,start,end,0.5;
			// periodEditingEnd needs four.
			String start = handleData.split(",")[2];
			String end = handleData.split(",")[3];
			String process  = handleData.split(",")[4];
			
			Task newTask = new Task();
			newTask.setId(id);
			// Dates are parsed with the Date(String) constructor, which throws
			// IllegalArgumentException on text it cannot parse.
			newTask.setActualStart(new Date(start));
			newTask.setActualEnd(new Date(end));
			newTask.setProgress(Double.parseDouble(process));
			
			this.handleTask(id, newTask, model);
		}
		else if("periodEditingEnd".equals(type))
		{
			String start = handleData.split(",")[2];
			String end = handleData.split(",")[3];
			
			Period newPeriod = new Period();
			newPeriod.setId(id);
			newPeriod.setStart(new Date(start));
			newPeriod.setEnd(new Date(end));
			
			this.handlePeriod(id, newPeriod, model);
		}
	}
	
	protected void handleTask(String taskId,Task newTask,GanttModel model)
	{
		Task task = model.getTaskById(taskId);
		if(task == null)
		{
			return;
		}
		// Only the actual dates and progress are copied; every other field of the model task stays
		// as it was.
		task.setActualEnd(newTask.getActualEnd());
		task.setActualStart(newTask.getActualStart());
		task.setProgress(newTask.getProgress());
	}
	
	protected void handlePeriod(String periodId,Period newPeriod,GanttModel model)
	{
		Period period = model.getPeriodById(periodId);
		if(period == null)
		{
			return;
		}
		period.setEnd(newPeriod.getEnd());
		period.setStart(newPeriod.getStart());
	}
}
