/*
 * Builds the XML for a resource chart as a GanttBuilder subclass. The constructor fills a
 * six-column header; buildGantt adds a resource_chart element with resources and then periods, and
 * buildDataGrid adds a datagrid whose columns follow that header. Each resource element carries
 * id, name, optional style and parent, its custom attributes with a comma-joined task list, and
 * event params with its id; each period carries id, optional style, owning resource and dates, and
 * event params with its id.
 */
package com.cyvonia.xgantt.builder;

import com.cyvonia.xgantt.model.Period;
import com.cyvonia.xgantt.model.Resource;
import com.cyvonia.xgantt.model.Task;
import com.cyvonia.xgantt.model.common.Column;
import com.cyvonia.xgantt.model.common.GanttHeaderConfiguration;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.jdom.Element;

/**
 * 类描述：资源甘特图构造器
 * 功能能: 为资源甘特图构建XML<br/>
 */
public class ResourceGanttBuilder extends GanttBuilder{
	public ResourceGanttBuilder(){
		this.init();
	}

	/**
	 * 构造资源甘特图头部信息相关的元素的预处理
	 */
	protected void init(){
		// Same layout as the project header but labelled Start Time, End Time and Tasks; {%tasks}
		// matches the tasks entry written by buildResourceCustomAttribute, and the date columns
		// still map to ActualStart and ActualEnd.
		this.headerConfig = new GanttHeaderConfiguration();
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
		column.setHeadText("Start Time");
		column.setMapField("{%ActualStart}");
		this.headerConfig.addColumn(column);
		
		column = new Column();
		column.setCellAlign(Column.ALIGN_Center);
		column.setHeadText("End Time");
		column.setMapField("{%ActualEnd}");
		this.headerConfig.addColumn(column);
		
		column = new Column();
		column.setCellAlign(Column.ALIGN_Center);
		column.setHeadText("Tasks");
		column.setMapField("{%tasks}");
		this.headerConfig.addColumn(column);
	}
	
	/**
	 * 构造资源甘特图的具体内容.<br/>
	 * 
	 * @param anygantt
	 * @return 资源甘特图具体内容
	 */
	protected Element buildGantt(Element anygantt){
		Element resource_chart = this.addChildElement("resource_chart", anygantt);
		this.buildResources(resource_chart);
		this.buildPeriods(resource_chart);
		return resource_chart;
	}
	
	/**表格配置*/
	protected Element buildDataGrid(Element anygantt){
		Element datagrid = this.addChildElement("datagrid", anygantt);
		// columns is created before the model's grid settings are applied, so it is the first
		// child of datagrid.
		Element columns = this.addChildElement("columns", datagrid);
		
		if(model.getDatagrid() != null){
			this.buildDataGrid(datagrid, model.getDatagrid());
		}
		
		Column[] column = this.headerConfig.getColumns();
		for (int i = 0; i < column.length; i++) {
			this.buildColumn(columns, column[i]);
		}
		return datagrid;
	}
	
	
	/**
	 * buildResources:网构造资源甘特图的资源层次的具体方法.<br/>
	 * 
	 * @param resourceChart 资源甘特图
	 * @return 资源层次的oElement
	 */
	protected Element buildResources(Element resourceChart){
		Element resources = this.addChildElement("resources", resourceChart);
		// Resources are written in model order; none gives an empty resources element.
		Resource[] resource = this.model.getResources();
		for (int i = 0; i < resource.length; i++) {
			this.buildResource(resources, resource[i]);
		}
		return resources;
	}
	
	/**
	 * buildPeriods: 构造资源甘特图的占用数据层次的具体方法.<br/>
	 * 
	 * @param resourceChart 资源甘特图
	 * @return 占用数据层次的Element
	 */
	protected Element buildPeriods(Element resourceChart){
		Element periods = this.addChildElement("periods", resourceChart);
		Period[] period = this.model.getPeriods();
		for (int i = 0; i < period.length; i++) {
			this.buildPeriod(periods, period[i]);
		}
		return periods;
	}

	/**
	 * buildResource: 构建资源到anygantt注册文档中的方法.<br/>
	 * 
	 * @param resources
	 *            anygantt注册文档
	 * @param resource
	 *            资源
	 * @return
	 */
	protected Element buildResource(Element resources, Resource resource) {
		Element e = this.addChildElement("resource", resources);
		
		// String.valueOf writes a null id or name as the text null.
		e.setAttribute("id", String.valueOf(resource.getId()));
		e.setAttribute("name", String.valueOf(resource.getName()));
		if (resource.getStyle() != null) {
			e.setAttribute("style", String.valueOf(resource.getStyle()
					.getName()));
		}
		// A parent resource is referenced by its id only.
		if(resource.getParent() != null){
			e.setAttribute("parent", String.valueOf(resource.getParent().getId()));
		}
		
		this.buildResourceCustomAttribute(e, resource);

		// The resource id is stored as text and is never null, which the Hashtable requires.
		Map<String, Object> params = new Hashtable<String, Object>();
		params.put("resourceId", String.valueOf(resource.getId()));
		this.addEventParams(e, params);

		return e;
	}

	/**
	 * buildPeriod:构建占用数据到anygantt注册文档中的方法.<br/>
	 * 
	 * @param periods
	 *            anygantt注册文档
	 * @param period
	 *            占用数据
	 * @return
	 */
	protected Element buildPeriod(Element periods, Period period) {
		Element e = this.addChildElement("period", periods);
		String format = "";
		
		e
				.setAttribute("id", String.valueOf(period.getId()));
		if (period.getStyle() != null) {
			e.setAttribute("style", String.valueOf(period.getStyle()
					.getName()));
		}
		if(period.getResource() != null){
			// resource_id ties the period to its resource row; a period without a resource is
			// written without it.
			e.setAttribute("resource_id", String.valueOf(period.getResource().getId()));
		}
		// Start and end are each written only when set.
		if(period.getStart() != null){
			e.setAttribute("start", this.getDateString(period.getStart(), format));
		}
		if(period.getEnd() != null){
			e.setAttribute("end", this.getDateString(period.getEnd(), format));
		}
		
		Map<String, Object> params = new Hashtable<String, Object>();
		// The period id is stored as text, like the resource id in buildResource.
		params.put("periodId", String.valueOf(period.getId()));
		this.addEventParams(e, params);

		return e;
	}
	
	/**
	 * buildResourceCustomAttribute: 构建资源自定义属性
	 * @param e
	 * @param resource
	 * @return
	 */
	protected Element buildResourceCustomAttribute(Element e, Resource resource){
		List<Task> tasks = model.getTasksByResource(resource);
		String taskNames = "";
		// Tasks A and B give A,B, a single task A gives A, and no tasks give an empty string.
		if(tasks != null && tasks.size() > 0){
			Task[] task = tasks.toArray(new Task[0]);
			for (int i = 0; i < task.length-1; i++) {
				taskNames = taskNames + task[i].getName() + ",";
			}
			taskNames = taskNames + task[task.length-1].getName();
		}
		
		Map<String, String> attribute = resource.getCustomAttribute();
		// Replaces any existing tasks entry in the map before every entry is written as an
		// attribute.
		attribute.put("tasks", taskNames);
		this.buildAttributes(e, attribute);	
		return e;
	}
}
