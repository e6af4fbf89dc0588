/*
 * Receives one GanttEvent per client message, called directly by Gantt.receive.
 */
package com.cyvonia.xgantt;

/**
 * 类描述：甘特图交互事件监听方法
 */
public interface GanttEventListener{
	void process(GanttEvent e);
}
