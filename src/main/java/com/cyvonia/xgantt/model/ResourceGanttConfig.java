/*
 * Sets up the default header for a resource chart. It builds six columns, each with a heading, a
 * field mapping and a cell alignment, and adds them in a fixed order to a fresh header
 * configuration.
 */
package com.cyvonia.xgantt.model;

import com.cyvonia.xgantt.model.common.Column;
import com.cyvonia.xgantt.model.common.GanttHeaderConfiguration;

public class ResourceGanttConfig extends GanttConfig {

	private static final long serialVersionUID = 10995539059410788L;

	/**
	 * init runs after the GanttConfig constructor, so whatever headerConfig held at that point is
	 * replaced.
	 */
	public ResourceGanttConfig() {
		init();
	}

	private void init() {
		headerConfig = new GanttHeaderConfiguration();
		
		Column column1 = new Column();
		column1.setCellAlign(Column.ALIGN_Center);
		column1.setHeadText("#");
		column1.setMapField("{%RowNum}");
		// addColumn drops any existing column with the same head text, so the six headings must
		// stay distinct or an earlier column is lost.
		headerConfig.addColumn(column1);
		
		Column column2 = new Column();
		column2.setCellAlign(Column.ALIGN_Center);
		column2.setHeadText("资源ID");
		column2.setMapField("{%ID}");
		headerConfig.addColumn(column2);
				
		Column column3 = new Column();
		// Only this column uses ALIGN_LeftLevelPadding; the other five are centred.
		column3.setCellAlign(Column.ALIGN_LeftLevelPadding);
		column3.setHeadText("资源名称");
		column3.setMapField("{%NAME}");
		headerConfig.addColumn(column3);
		
		Column column4 = new Column();
		column4.setCellAlign(Column.ALIGN_Center);
		column4.setHeadText("开始时间");
		column4.setMapField("{%ActualStart}");
		headerConfig.addColumn(column4);
		
		Column column5 = new Column();
		column5.setCellAlign(Column.ALIGN_Center);
		column5.setHeadText("结束时间");
		column5.setMapField("{%ActualEnd}");
		headerConfig.addColumn(column5);
		
		Column column6 = new Column();
		column6.setCellAlign(Column.ALIGN_Center);
		column6.setHeadText("参与的任务项");
		column6.setMapField("{%tasks}");
		headerConfig.addColumn(column6);
	}

}
