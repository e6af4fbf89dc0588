/*
 * Builds the XML for a project chart as a GanttBuilder subclass, using the base class's model,
 * headerConfig and element helpers. The constructor fills a six-column header; buildGantt adds a
 * project_chart element with tasks and then connectors, and buildDataGrid adds a datagrid whose
 * columns follow that header. Each task becomes a task element with id and name, its optional
 * style, progress, parent and dates, its custom attributes plus a comma-joined resources list, and
 * event params carrying its id; each connector gets its type and optional from, to and style.
 */
package com.cyvonia.xgantt.builder;

import com.cyvonia.xgantt.model.Connector;
import com.cyvonia.xgantt.model.Resource;
import com.cyvonia.xgantt.model.Task;
import com.cyvonia.xgantt.model.common.Column;
import com.cyvonia.xgantt.model.common.GanttHeaderConfiguration;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.jdom.Element;

/**
 * 类描述：项目甘特图构造器
 * 功能能: 为项目甘特图构建XML
 */
public class ProjectGanttBuilder extends GanttBuilder{

	public ProjectGanttBuilder(){
		init();
	}
	
	/**
	 * init:构造项目甘特图头部信息相关的元素的预处理<br/>
	 */
	protected void init(){
		// Columns appear in the order added: #, ID, Name, ActualStart, ActualEnd, Resources. Each
		// map field is a placeholder, and {%resources} matches the resources entry written by
		// buildTaskCustomAttribute.
		this.headerConfig =  new GanttHeaderConfiguration();
		Column column = null;
		
		column = new Column();
		column.setCellAlign(Column.ALIGN_Center);
		column.setHeadText("#");
		column.setMapField("{%RowNum}");
		this.headerConfig.addColumn(column);
		
		column = new Column();
		column.setCellAlign(Column.ALIGN_Center);
		column.setHeadText("ID");
		column.setMapField("{%ID}");
		this.headerConfig.addColumn(column);
		
		column = new Column();
		column.setCellAlign(Column.ALIGN_LeftLevelPadding);
		column.setHeadText("Name");
		column.setMapField("{%NAME}");
		this.headerConfig.addColumn(column);
		
		column = new Column();
		column.setCellAlign(Column.ALIGN_Center);
		column.setHeadText("ActualStart");
		column.setMapField("{%ActualStart}");
		this.headerConfig.addColumn(column);
		
		column = new Column();
		column.setCellAlign(Column.ALIGN_Center);
		column.setHeadText("ActualEnd");
		column.setMapField("{%ActualEnd}");
		this.headerConfig.addColumn(column);
		
		column = new Column();
		column.setCellAlign(Column.ALIGN_Center);
		column.setHeadText("Resources");
		column.setMapField("{%resources}");
		this.headerConfig.addColumn(column);
	}

	protected Element buildGantt(Element anygantt) {
		// Tasks come before connectors inside project_chart.
		Element project_chart = this.addChildElement("project_chart", anygantt);
		this.buildTasks(project_chart);
		this.buildConnectors(project_chart);
		return project_chart;
	}

	protected Element buildDataGrid(Element anygantt) {
		Element datagrid = this.addChildElement("datagrid", anygantt);
		// The columns element is created first, so it precedes anything the model's grid settings
		// add to datagrid.
		Element columns = this.addChildElement("columns", datagrid);
		
		if(model.getDatagrid() != null){
			this.buildDataGrid(datagrid, model.getDatagrid());
		}
		
		Column[] column = this.headerConfig.getColumns();
		// One column element per header column, in header order.
		for (int i = 0; i < column.length; i++) {
			this.buildColumn(columns, column[i]);
		}
		return datagrid;
	}
	
	
	/**
	 * buildTasks:网构造项目甘特图的任务层次的具体方法.<br/>
	 * 
	 * @param projectChart 项目甘特图
	 * @return 任务层次的oElement
	 */
	protected Element buildTasks(Element projectChart){
		Element tasks = this.addChildElement("tasks", projectChart);
		// Tasks are written in the model's array order; an empty array leaves an empty tasks
		// element.
		Task[] task = this.model.getTasks();
		for (int i = 0; i < task.length; i++) {
			this.buildTask(tasks, task[i]);
		}
		return tasks;
	}
	
	/**
	 * buildConnectors: 构造项目甘特图的依赖关系层次的具体方法.<br/>
	 * 
	 * @param projectChart 项目甘特图
	 * @return 依赖关系层次的Element
	 */
	protected Element buildConnectors(Element projectChart){
		Element connectors = this.addChildElement("connectors", projectChart);
		Connector[] connector = this.model.getConnectors();
		for (int i = 0; i < connector.length; i++) {
			this.buildConnector(connectors, connector[i]);
		}
		return connectors;
	}

	/**
	 * buildTask: 构建任务到anygantt注册文档中的方法.<br/>
	 * 
	 * @param tasks
	 *            anygantt注册文档
	 * @param task
	 *            任务
	 * @return
	 */
	protected Element buildTask(Element tasks, Task task) {
		// Fields, then optional judge attributes, then custom attributes are written onto the same
		// element, so a later attribute of the same name replaces an earlier one.
		Element e = this.addChildElement("task", tasks);
		this.buildTaskField(e, task);
		this.buildTaskJudge(e, task);
		this.buildTaskCustomAttribute(e, task);
		
		// The task id is stored as text; String.valueOf turns a null id into the text null, so the
		// Hashtable never receives a null value.
		Map<String, Object> params = new Hashtable<String, Object>();
		params.put("taskId", String.valueOf(task.getId()));
		this.addEventParams(e, params);
		
		return e;
	}

	/**
	 * buildConnector: 构建依赖关系到anygantt注册文档中的方法.<br/>
	 * 
	 * @param connectors
	 *            anygantt注册文档
	 * @param connector
	 *            依赖关系
	 * @return
	 */
	protected Element buildConnector(Element connectors, Connector connector) {
		// Connectors get no event params, unlike tasks.
		Element e = this.addChildElement("connector", connectors);
		this.buildConnectorField(e, connector);
		this.buildConnectorJude(e, connector);
		
		return e;
	}

	/**
	 * buildTaskField: 构建任务属性字段。<br/>
	 * 
	 * @param e
	 *            任务元素
	 * @param task
	 *            任务
	 * @return
	 */
	protected Element buildTaskField(Element e, Task task) {
		// Both values go through String.valueOf, so a missing name is written as the text null.
		e.setAttribute("id", String.valueOf(task.getId()));
		e.setAttribute("name", String.valueOf(task.getName()));
		return e;
	}

	/**
	 * buildTaskJudge: 构建可以作为判读条件的任务属性字段<br/>
	 * 
	 * @param e
	 *            任务元素
	 * @param task
	 *            任务
	 * @return
	 */
	protected Element buildTaskJudge(Element e, Task task) {
		String format = "";
		
		if (task.getStyle() != null) {
			e.setAttribute("style", String.valueOf(task.getStyle().getName()));
		}
		// A progress of -1 is left out; for example 0.5 is written as 0.5.
		if (task.getProgress() != -1){
			e.setAttribute("progress", String.valueOf(task.getProgress()));
		}
		// The parent is referenced by its id only.
		if(task.getParent() != null){
			e.setAttribute("parent", String.valueOf(task.getParent().getId()));
		}
		// Each date is written only when set, formatted by the base getDateString.
		if(task.getActualStart() != null){
			e.setAttribute("actual_start", this.getDateString(task
					.getActualStart(), format));
		}
		if(task.getActualEnd() != null){
			e.setAttribute("actual_end", this.getDateString(task
					.getActualEnd(), format));
		}
		if(task.getBaselineStart() != null){
			e.setAttribute("baseline_start", this.getDateString(task
					.getBaselineStart(), format));
		}
		if(task.getBaselineEnd() != null){
			e.setAttribute("baseline_end", this.getDateString(task
					.getBaselineEnd(), format));
		}
		
		return e;
	}

	/**
	 * buildTaskCustomAttribute: 构建任务自定义属性<br/>
	 * 
	 * @param e
	 * @param task
	 * @return
	 */
	protected Element buildTaskCustomAttribute(Element e, Task task){
		List<Resource> resources = model.getResourcesByTask(task);
		String resourceNames = "";
		// Names are joined with commas and no trailing comma: resources A and B give A,B, a single
		// A gives A, and none gives an empty string.
		if(resources != null && resources.size() > 0){
			Resource[] resource = resources.toArray(new Resource[0]);
			for (int i = 0; i < resource.length-1; i++) {
				resourceNames = resourceNames + resource[i].getName() + ",";
			}
			resourceNames = resourceNames + resource[resource.length-1].getName();
		}
		Map<String, String> attribute = task.getCustomAttribute();
		// Any existing resources entry in the map from getCustomAttribute is replaced before every
		// entry is written as an attribute.
		attribute.put("resources", resourceNames);
		this.buildAttributes(e, attribute);	
		return e;
	}
	
	/**
	 * buildConnectorField: 构建依赖关系属性字段<br/>
	 * 
	 * @param e
	 *            依赖关系元素
	 * @param connector
	 *            依赖关系
	 * @return
	 */
	protected Element buildConnectorField(Element e, Connector connector) {
		e.setAttribute("type", String.valueOf(connector.getType()));
		return e;
	}

	/**
	 * buildConnectorJude: 构建可以作为判读条件的依赖关系属性字段 <br/>
	 * 
	 * @param e
	 *            依赖关系元素
	 * @param connector
	 *            依赖关系
	 * @return
	 */
	protected Element buildConnectorJude(Element e, Connector connector) {
		// A missing end task or style simply leaves its attribute out.
		if(connector.getFromTask() != null){
			e.setAttribute("from", String.valueOf(connector.getFromTask().getId()));
		}
		if(connector.getToTask() != null){
			e.setAttribute("to", String.valueOf(connector.getToTask().getId()));
		}
		if(connector.getStyle() != null){
			e.setAttribute("style", String.valueOf(connector.getStyle().getName()));
		}
		return e;
	}

}
