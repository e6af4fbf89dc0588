/*
 * Project gantt configuration that replaces the inherited header with six columns: row number,
 * task id, task name, actual start, actual end and resources used.
 */
package com.cyvonia.xgantt.model;

import com.cyvonia.xgantt.model.common.Column;
import com.cyvonia.xgantt.model.common.GanttHeaderConfiguration;

/**
 * 项目甘特设置
 */
public class ProjectGanttConfig extends GanttConfig{
	private static final long serialVersionUID = -3830398985842008624L;

	
	public ProjectGanttConfig() {
		super();
		this.init();
	}

	/**
	 * Runs after the superclass constructor, so the header GanttConfig created is thrown away for
	 * a new one. Columns appear in the order they are added, and each one maps to a field token
	 * written in braces.
	 */
	private void init(){
		headerConfig = new GanttHeaderConfiguration();
		Column column1 = new Column();
		column1.setCellAlign(Column.ALIGN_Center);
		column1.setHeadText("#");
		column1.setMapField("{%RowNum}");
		headerConfig.addColumn(column1);
		
		Column column2 = new Column();
		column2.setCellAlign(Column.ALIGN_Center);
		column2.setHeadText("任务ID");
		column2.setMapField("{%ID}");
		headerConfig.addColumn(column2);
		
		Column column3 = new Column();
		// Only the name column uses level-padding alignment, which indents by task level; the
		// other five are centred.
		column3.setCellAlign(Column.ALIGN_LeftLevelPadding);
		column3.setHeadText("任务名称");
		column3.setMapField("{%NAME}");
		headerConfig.addColumn(column3);
		
		Column column4 = new Column();
		column4.setCellAlign(Column.ALIGN_Center);
		column4.setHeadText("实际开始时间");
		column4.setMapField("{%ActualStart}");
		headerConfig.addColumn(column4);
		
		Column column5 = new Column();
		column5.setCellAlign(Column.ALIGN_Center);
		column5.setHeadText("实际结束时间");
		column5.setMapField("{%ActualEnd}");
		headerConfig.addColumn(column5);
		
		Column column6 = new Column();
		column6.setCellAlign(Column.ALIGN_Center);
		column6.setHeadText("所用的资源");
		column6.setMapField("{%resources}");
		headerConfig.addColumn(column6);
	}
}
