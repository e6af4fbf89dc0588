/*
 * Keeps the whole content of one gantt chart: tasks, resources, connectors between tasks, periods
 * tied to resources, and two id-keyed maps linking tasks and resources both ways, plus display
 * settings such as background, timeline and titles. Tasks, resources and periods are found by id
 * through linear scans. Each add, edit or remove keeps the lists, the two maps and the connectors
 * or periods in step, then sets the dirty flag. Connectors are accepted only when both end tasks
 * are already listed, and periods only when their resource is, so tasks and resources must be
 * added first.
 */
package com.cyvonia.xgantt.model;

import com.cyvonia.xgantt.model.common.BackGround;
import com.cyvonia.xgantt.model.common.DataGrid;
import com.cyvonia.xgantt.model.common.Navigation;
import com.cyvonia.xgantt.model.common.TimeLine;
import com.cyvonia.xgantt.model.common.Title;
import com.cyvonia.xgantt.style.BaseStyle;
import com.cyvonia.xlib.ISyncRequestor;
import com.cyvonia.xlib.ISyncSource;
import com.cyvonia.xlib.utils.PropertySyncSupport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Element;

/**
 * 甘特图模型
 */
public class GanttModel implements Serializable, Cloneable, ISyncSource,PropertyChangeListener{
	private static final long serialVersionUID = -4670410276153031122L;
	
	public GanttModel(){
		super();
	}
	
	/**
	 * Listeners can be registered here, but no method in this class fires an event through it;
	 * changes are only recorded in the dirty flag.
	 */
	private PropertySyncSupport propertyChanges = new PropertySyncSupport(this);

	private List<Task> tasks = new ArrayList<Task>();//任务列表
	private List<Resource> resources = new ArrayList<Resource>();//资源列表
	private List<Connector> connectors = new ArrayList<Connector>();//连线列表
	private List<Period> periods = new ArrayList<Period>();//资源分配列表
	/**
	 * Keyed by task id, so the entry follows a task replaced by another object with the same id;
	 * the lists are handed out as they are by getResourcesByTask.
	 */
	private Map<String,List<Resource>> taskIdMapResource = new HashMap<String, List<Resource>>();//任务与资源的关系
	/**
	 * Mirror of taskIdMapResource, keyed by resource id; each link must appear in both maps, which
	 * addTaskMapResource and removeTaskMapResource keep in step.
	 */
	private Map<String,List<Task>> resourceIdMapTask = new HashMap<String, List<Task>>();//资源与任务关系
	
	/**
	 * Background starts with a default object, while the other display settings start as null
	 * until set.
	 */
	private BackGround background = new BackGround();//背景
	private DataGrid datagrid = null;//数据列表
	private Navigation navigation = null;//导航设置
	private boolean allowEdit = false;//是否允许编辑
	private TimeLine timeline = null;//时间刻度
	private List<BaseStyle> styles = new ArrayList<BaseStyle>();//自定义样式
	private Title title = null;//标题
	private Title subtitle = null;//副标题
	private Title footer = null;//页脚	

	
	/**
	 * 向模型中增加某条任务
	 * @param task Task 任务对象
	 */
	public void addTask(Task task){
		// An equal task already present makes this a no-op, which also ends the recursion below
		// when predecessors lead back to a task already added.
		if(this.tasks.contains(task)){
			return;
		}
		
		// A different object with the same id is dropped from the task list only, so its
		// connectors and resource links remain, and the new task is appended at the end.
		if(this.getTaskById(task.getId())!=null){
			this.tasks.remove(this.getTaskById(task.getId()));
		}
		this.tasks.add(task);
				
		List<Task> preTasks = task.getPreTasks();
		
		// Each predecessor is added first, recursively with its own predecessors, so addConnector
		// finds both ends in the task list; the new connector keeps the default StartStart type.
		Task[] preTask = preTasks.toArray(new Task[]{});
		for(int i=0;i<preTask.length;i++){
			this.addTask(preTask[i]);
			Connector connector = new Connector();
			connector.setFromTask(preTask[i]);
			connector.setToTask(task);
			this.addConnector(connector);
		}
		
		this.setDirty(true);
	}
	
	/**
	 * 根据任务id修改某条任务
	 * @param taskId String 任务id
	 * @param task Task 任务对象
	 */
	public void editTaskById(String taskId,Task task){
		// Replaces the task with id taskId by the given object at the same list position, moving
		// child tasks, resource links and connectors over to it; the new task may carry a
		// different id.
		if(getTaskById(taskId)==null){
			return;
		}
		if(task==null){
			return;
		}
		// The position is read before anything changes, so the replacement keeps the old row
		// order.
		int number = this.tasks.indexOf(getTaskById(taskId));
		
		// Children are found by their parent's id, so they must be re-parented while the old task
		// is still in the list.
		List<Task> child = this.getTaskChild(this.getTaskById(taskId));
		if(child!=null&&child.size()>0){
			Task[] t = child.toArray(new Task[child.size()]);
			for(int i=0;i<t.length;i++){
				t[i].setParent(task);
			}
		}
		
		// The resource list moves under the new id; when the old task had no entry, null is stored
		// under the new id.
		List<Resource> resource = this.taskIdMapResource.get(taskId);
		this.taskIdMapResource.remove(taskId);
		this.taskIdMapResource.put(task.getId(), resource);
		
		// Each linked resource's own task list still holds the old task, so that entry is swapped
		// for the new one.
		if(resource!=null&&resource.size()>0){
			Resource[] r = resource.toArray(new Resource[resource.size()]);
			for(int i=0;i<r.length;i++){
				this.editResourceByIdFromRMT(taskId, r[i], task);
			}
		}
		
		// Connectors touching the old task are taken out, one end repointed and appended again, so
		// they end up after all other connectors. Example: with connector A to B and B replaced by
		// B2, the from end is A, not taskId, so the to end becomes B2.
		List<Connector> connector = this.getConnectorsByTask(this.getTaskById(taskId));
		this.connectors.removeAll(connector);
		
		if(connector!=null&&connector.size()>0){
			Connector[] c = connector.toArray(new Connector[connector.size()]);
			for(int i=0;i<c.length;i++){
				if(c[i].getFromTask().getId().equals(taskId)){
					c[i].setFromTask(task);
				}else{
					c[i].setToTask(task);
				}
				this.connectors.add(c[i]);
			}
		}
		
		this.tasks.set(number, task);
		this.setDirty(true);

	}
	
	/**
	 * 从模型移除某条任务
	 * @param task Task 任务对象
	 */
	protected void removeTask(Task task){
		// Removes the task, its connectors and its resource links, then recurses into every direct
		// child, so the whole subtree goes; children are still found by parent id after the parent
		// has left the list.
		this.tasks.remove(task);
		this.connectors.removeAll(this.getConnectorsByTask(task));
		this.removeTaskMapResource(task);
		List<Task> child = this.getTaskChild(task);
		Task[] t = child.toArray(new Task[child.size()]);
		for(int i=0;i<t.length;i++){
			this.removeTask(t[i]);
		}
		this.setDirty(true);
	}
	
	/**
	 * 根据id移除任务
	 * @param taskId String 任务id
	 */
	public void removeTaskById(String taskId){
		if(this.getTaskById(taskId)!=null){
			this.removeTask(this.getTaskById(taskId));
			this.setDirty(true);
		}
	}
	
	/**
	 * 获取全部的任务列表
	 * @return Task[] 任务数组
	 */
	public Task[] getTasks(){
		return tasks.toArray(new Task[tasks.size()]);
	}
	
	/**
	 * 根据id获取任务
	 * @param taskId String 任务的id
	 * @return Task 任务对象
	 */
	public Task getTaskById(String taskId){
		// Scans a copy of the list in order and returns the first task whose id equals taskId, or
		// null when none does.
		Task[] task = tasks.toArray(new Task[tasks.size()]);
		for(int i=0;i<task.length;i++){
			if(task[i].getId().equals(taskId))
			return task[i];
		}
		return null;
	}
	
	/**
	 * 向模型中增加某条资源
	 * @param resource Resource 资源对象
	 */
	public void addResource(Resource resource){
		// An equal resource is ignored; an older resource with the same id is removed through
		// removeResouce, which also drops its periods and task links, before the new one is
		// appended.
		if(this.resources.contains(resource)){
			return;
		}
		if(this.getResourceById(resource.getId())!=null){
			this.removeResouce(this.getResourceById(resource.getId()));
		}
		this.resources.add(resource);
		this.setDirty(true);
	}

	/**
	 * 根据id修改某条资源
	 * @param resourceId String 资源id
	 * @param resource Resource 资源对象
	 */
	public void editResourceById(String resourceId,Resource resource){
		// Replaces the resource with id resourceId by the given object at the same position,
		// moving children, task links and periods over to it.
		if(getResourceById(resourceId)==null){
			return;
		}
		if(resource==null){
			return;
		}
		int number = this.resources.indexOf(getResourceById(resourceId));
		// Each child is re-parented and then passed back in with its own id, which replaces it
		// with itself and in turn re-parents its own children, so the whole subtree is walked.
		List<Resource> child = this.getResourceChild(this.getResourceById(resourceId));
		if(child!=null&&child.size()>0){
			Resource[] r = child.toArray(new Resource[child.size()]);
			for(int i=0;i<r.length;i++){
				r[i].setParent(resource);
				this.editResourceById(r[i].getId(), r[i]);
			}
		}
		
		// Same move as for tasks: the task list goes under the new id, and null is stored when the
		// old resource had no entry.
		List<Task> task = this.resourceIdMapTask.get(resourceId);
		this.resourceIdMapTask.remove(resourceId);
		this.resourceIdMapTask.put(resource.getId(), task);
		
		if(task!=null&&task.size()>0){
			Task[] t = task.toArray(new Task[task.size()]);
			for(int i=0;i<t.length;i++){
				this.editResourceByIdFromTMR(resourceId, t[i], resource);
			}
		}
		
		// Periods of the old resource are taken out, pointed at the new resource and appended
		// again at the end of the period list.
		List<Period> period = this.getPeriodsByResource(this.getResourceById(resourceId));
		this.periods.removeAll(period);
		if(period!=null&&period.size()>0){
			Period[] p = period.toArray(new Period[period.size()]);
			for(int i=0;i<p.length;i++){
				p[i].setResource(resource);
				this.periods.add(p[i]);
			}
		}
		this.resources.set(number, resource);
		this.setDirty(true);
	}

	/**
	 * 根据resourceId同步水平修改资源
	 * @param resourceId String 资源id
	 * @param task Task 任务对象
	 * @param resource Resource 资源对象
	 */
	protected void editResourceByIdFromTMR(String resourceId,Task task,Resource resource){
		// In one task's resource list, swaps the entry whose id is resourceId for the new
		// resource; the list is edited in place and put back under the same task id.
		List<Resource> r = this.getResourcesByTask(task);
		if(!(r==null)&&r.size()>0){
			Resource[] resourceTmp = r.toArray(new Resource[r.size()]);
			for(int i = 0;i<resourceTmp.length;i++){
				if(resourceId.equals(resourceTmp[i].getId())){
					r.set(i, resource);
				}
				this.taskIdMapResource.remove(task.getId());
				this.taskIdMapResource.put(task.getId(), r);
			}
		}
	}
	
	/**
	 * 根据taskId同步水平修改任务
	 * @param taskId String 任务id
	 * @param resource Resource 资源对象
	 * @param task Task 任务对象
	 */
	protected void editResourceByIdFromRMT(String taskId,Resource resource,Task task){
		// Mirror of editResourceByIdFromTMR: in one resource's task list, the entry whose id is
		// taskId becomes the new task.
		List<Task> t = this.getTasksByResource(resource);
		if(!(t==null)&&t.size()>0){
			Task[] taskTmp = t.toArray(new Task[t.size()]);
			for(int i = 0;i<taskTmp.length;i++){
				if(taskId.equals(taskTmp[i].getId())){
					t.set(i, task);
				}
				this.resourceIdMapTask.remove(resource.getId());
				this.resourceIdMapTask.put(resource.getId(), t);
			}
		}
	}

	/**
	 * 从模型移除某条资源
	 * @param resource Resource 资源对象
	 */
	protected void removeResouce(Resource resource){
		// Periods are matched by resource id, and the two-way task links are cleared before the
		// dirty flag is set.
		this.resources.remove(resource);
		this.periods.removeAll(this.getPeriodsByResource(resource));
		this.removeTaskMapResource(resource);
		this.setDirty(true);
	}
	
	/**
	 * 根据id移除资源
	 * @param resourceId String 资源id
	 */
	public void removeResourceById(String resourceId){
		if(this.getResourceById(resourceId)!=null){
			this.removeResouce(this.getResourceById(resourceId));
			this.setDirty(true);
		}
	}
	
	/**
	 * 根据资源移除分配
	 * @param resource Resource 资源对象
	 */
	public void removePeriodByResource(Resource resource){
		// Matches periods by resource id rather than object; dirty is set even when nothing
		// matched.
		this.periods.removeAll(this.getPeriodsByResource(resource));
		this.setDirty(true);
	}
	
	/**
	 * 获取全部的资源列表
	 * @return Resource[] 资源数组
	 */
	public Resource[] getResources(){
		// The array is new on each call, so changing it leaves the list alone, though its elements
		// are the model's own objects.
		return resources.toArray(new Resource[resources.size()]);
	}
	
	/**
	 * 根据id获取资源
	 * @param resourceId String 资源的id
	 * @return Resource 资源对象
	 */
	public Resource getResourceById(String resourceId){
		Resource[] resource = resources.toArray(new Resource[resources.size()]);
		for(int i=0;i<resource.length;i++){
			if(resource[i].getId().equals(resourceId))
			return resource[i];
		}
		return null;
	}
	
	/**
	 * 向模型中增加某个连线
	 * @param connector Connector 连线对象
	 */
	public void addConnector(Connector connector){
		// An equal connector already present, or a from or to task missing from the task list,
		// makes this a silent no-op.
		if(this.connectors.contains(connector)){
			return;
		}
		if(!tasks.contains(connector.getFromTask())){
			return;
		}
		if(!tasks.contains(connector.getToTask())){
			return;
		}
		this.connectors.add(connector);
		this.setDirty(true);
	}
	
	/**
	 * 从模型移除某个连线
	 * @param connector Connector 连线对象
	 */
	public void removeConnector(Connector connector){
		this.connectors.remove(connector);
		this.setDirty(true);
	}
	
	/**
	 * 根据源任务和目标任务查找并移除某个连线
	 * @param fromTaskId String 源任务id
	 * @param toTaskId String 目标任务id
	 * @param type String 类型
	 */
	public void removeConnectorByTaskId(String fromTaskId,String toTaskId,String type){
		// The array copy has the list's order, so index i removes the same connector from the
		// list; only the first match goes. Type must match exactly, so a FinishStart connector
		// stays when StartStart is passed.
		Connector[] connector = connectors.toArray(new Connector[connectors.size()]);
		for(int i=0;i<connector.length;i++){
			if(connector[i].getFromTask().getId().equals(fromTaskId)
					&&connector[i].getToTask().getId().equals(toTaskId)
					&&(connector[i].getType().equals(type))){
				this.connectors.remove(i);
				this.setDirty(true);
				return;
			}
		}
	}
	
    /**
     * 获取全部的连线列表
     * @return Connector[] 连线数组
     */
    public Connector[] getConnectors() {
        return connectors.toArray(new Connector[connectors.size()]);
    }

	/**
	 * 向模型中增加某个分配
	 * @param period Period 分配对象
	 */
	public void addPeriod(Period period){
		// A period is kept only if its resource is already in the model, so resources must be
		// added first.
		if(this.periods.contains(period)){
			return;
		}
		if(!resources.contains(period.getResource())){
			return;
		}
		this.periods.add(period);
		this.setDirty(true);
	}
	
    /**
     * 从模型移除某个分配
     * @param period Period 分配对象
     */
    public void removePeriod(Period period) {
    	this.periods.remove(period);
		this.setDirty(true);
    }
    
	/**
	 * 获取全部的分配列表
	 * @return Period[] 分配数组
	 */
    public Period[] getPeriods() {
        return periods.toArray(new Period[]{});
    }
    
    /**
     * 根据id获取分配
     * @param periodId String 分配id
     * @return Period 分配对象
     */
   	public Period getPeriodById(String periodId){
   		Period[] period = periods.toArray(new Period[periods.size()]);
   		for(int i=0;i<period.length;i++){
   			if(period[i].getId().equals(periodId))
   			return period[i];
   		}
   		return null;
   	}
   	
   	/**
   	 * 添加资源与任务的关系
   	 * @param task Task 任务对象
   	 * @param resource Resource 资源对象
   	 */
   	public void addTaskMapResource(Task task,Resource resource){
   		// Links both ways: appends the resource to the task's list and the task to the resource's
   		// list, creating either list on first use. Appending is unconditional, so linking the same
   		// pair twice leaves duplicates in both lists.
   		List<Resource> resources = this.getResourcesByTask(task);
   		if(resources==null){
   			resources = new ArrayList<Resource>();
   		}
   		resources.add(resource);
   		this.addResource(resource);
   		this.taskIdMapResource.put(task.getId(), resources);
   		
   		List<Task> tasks = this.getTasksByResource(resource);
   		if(tasks==null){
   			tasks = new ArrayList<Task>();
   		}
   		tasks.add(task);
   		// addTask here may also pull in the task's predecessors and create their connectors.
   		this.addTask(task);
   		this.resourceIdMapTask.put(resource.getId(), tasks);
   		this.setDirty(true);
   	}
   	
   	/**
   	 * 根据任务从模型中移除资源与任务的关系
   	 * @param task Task 任务对象
   	 */
   	protected void removeTaskMapResource(Task task){
   		// Walks a copy because the two-argument overload removes entries from this same list.
   		List<Resource> resource = this.getResourcesByTask(task);
   		if(resource!=null){
   			Resource[] r = resource.toArray(new Resource[resource.size()]);
   			for(int i=0;i<r.length;i++){
   				this.removeTaskMapResource(task, r[i]);
   			}
   		}
   		this.setDirty(true);
   	}
   	
   	/**
   	 * 根据资源从模型中移除资源与任务的关系
   	 * @param resource Resource 资源对象
   	 */
   	protected void removeTaskMapResource(Resource resource){
   		// Walks a copy for the same reason as the task overload.
   		List<Task> task = this.getTasksByResource(resource);
   		if(task!=null){
   			Task[] t = task.toArray(new Task[task.size()]);
   			for(int i=0;i<t.length;i++){
   				this.removeTaskMapResource(t[i], resource);
   			}
   		}
   		this.setDirty(true);
   	}
   	
   	/**
   	 * 从模型中移除资源与任务的关系
   	 * @param task Task 任务对象
   	 * @param resource Resource 资源对象
   	 */
   	public void removeTaskMapResource(Task task,Resource resource){
   		// Both lists must already exist, so the pair must have been linked before; each remove
   		// drops one occurrence, and the edited lists are put back under their ids.
   		List<Resource> resources = this.getResourcesByTask(task);
   		List<Task> tasks = this.getTasksByResource(resource);
   		resources.remove(resource);
   		this.taskIdMapResource.put(task.getId(), resources);
   		tasks.remove(task);
   		this.resourceIdMapTask.put(resource.getId(), tasks);
   		this.setDirty(true);
   	}
   	
    /**
     * 根据任务查找资源列表
     * @param task Task 任务对象
     * @return List<Resource> 资源列表
     */
    public List<Resource> getResourcesByTask(Task task){
    	// Returns the map's own list, or null when the task id was never linked; editing the
    	// result changes the model.
    	return this.taskIdMapResource.get(task.getId());
    }
    
    /**
     * 根据资源查找任务列表
     * @param resource Resource 资源对象
     * @return List<Task> 任务列表
     */
    public List<Task> getTasksByResource(Resource resource){
    	return this.resourceIdMapTask.get(resource.getId());
    }

    /**
     * 获取某个任务的子任务列表
     * @param task Task 任务对象
     * @return List<Task> 子任务列表
     */
    public List<Task> getTaskChild(Task task){
    	// Only direct children, those whose parent has the given task's id, in task-list order; an
    	// empty list when there are none.
    	List<Task> child = new ArrayList<Task>();
    	Task[] t = this.getTasks();
    	for(int i=0;i<t.length;i++){
    		if(t[i].getParent()!=null&&t[i].getParent().getId().equals(task.getId())){
    			child.add(t[i]);
    		}
    	}
    	return child;
    }
    
    /**
     * 获取与某个任务相关的连线
     * @param task Task 任务对象
     * @return List<Connector> 连线列表
     */
    public List<Connector> getConnectorsByTask(Task task){
    	// A connector counts when either end has the task's id; the result is a new list, empty
    	// rather than null when none match.
    	List<Connector> connector = new ArrayList<Connector>();
    	Connector[] c = this.getConnectors();
    	for(int i=0;i<c.length;i++){
    		if(c[i].getFromTask().getId().equals(task.getId())||c[i].getToTask().getId().equals(task.getId())){
    			connector.add(c[i]);
    		}
    	}
    	return connector;
    }
    
    /**
     * 获取某个资源的子资源列表
     * @param resource Resource 资源对象
     * @return List<Resource> 子资源列表
     */
    public List<Resource> getResourceChild(Resource resource){
    	// Same rule as getTaskChild, applied to resources.
    	List<Resource> child = new ArrayList<Resource>();
    	Resource[] r = this.getResources();
    	for(int i=0;i<r.length;i++){
    		if(r[i].getParent()!=null&&r[i].getParent().getId().equals(resource.getId())){
    			child.add(r[i]);
    		}
    	}
    	return child;
    }
    
    /**
     * 获取某个资源相关的分配
     * @param resource Resource 资源对象
     * @return List<Period> 分配列表
     */
    public List<Period> getPeriodsByResource(Resource resource){
    	// Matches each period by its resource's id; the result is a new list.
    	List<Period> period = new ArrayList<Period>();
    	Period[] p = this.getPeriods();
    	for(int i=0;i<p.length;i++){
    		if(p[i].getResource().getId().equals(resource.getId())){
    			period.add(p[i]);
    		}
    	}
    	return period;
    }
    
    
	/**
	 * 获取背景设置属性
	 * @return 背景设置
	 */
	public BackGround getBackground() {
		return background;
	}

	/**
	 * 设置背景设置属性
	 * @param background 背景设置
	 */
	public void setBackground(BackGround background) {
		// Only a change by equals updates the field and sets dirty. Replacing a value with null
		// counts as a change, while null over null is ignored; the other settings below use the
		// same test.
		Object old = this.background;
		if(old==null&&background!=null||old!=null&&!old.equals(background)){
			this.background = background;
			this.setDirty(true);
		}
	}

	/**
	 * 获取数据列表设置属性
	 * @return 数据列表
	 */
	public DataGrid getDatagrid() {
		return datagrid;
	}

	/**
	 * 设置数据列表属性
	 * @param datagrid 数据列表
	 */
	public void setDatagrid(DataGrid datagrid) {
		Object old = this.datagrid;
		if(old==null&&datagrid!=null||old!=null&&!old.equals(datagrid)){
			this.datagrid = datagrid;
			this.setDirty(true);
		}
	}

	/**
	 * 获取导航设置属性
	 * @return 导航设置
	 */
	public Navigation getNavigation() {
		return navigation;
	}

	/**
	 * 设置导航设置属性
	 * @param navigation 导航设置
	 */
	public void setNavigation(Navigation navigation) {
		Object old = this.navigation;
		if(old==null&&navigation!=null||old!=null&&!old.equals(navigation)){
			this.navigation = navigation;
			this.setDirty(true);
		}
	}

	/**
	 * 获取是否允许编辑属性
	 * @return 是否允许编辑
	 */
	public boolean isAllowEdit() {
		return allowEdit;
	}

	/**
	 * 设置是否允许编辑属性
	 * @param allowEdit boolean 是否允许编辑
	 */
	public void setAllowEdit(boolean allowEdit) {
		// Unchanged values leave dirty as it is.
		if (this.allowEdit == allowEdit) {
            return;
        }
		this.allowEdit = allowEdit;
		this.setDirty(true);
	}

	/**
	 * 获取时间刻度设置属性
	 * @return 时间刻度设置
	 */
	public TimeLine getTimeline() {
		return timeline;
	}

	/**
	 * 设置时间刻度设置属性
	 * @param timeline 时间刻度设置
	 */
	public void setTimeline(TimeLine timeline) {
		Object old = this.timeline;
		if(old==null&&timeline!=null||old!=null&&!old.equals(timeline)){
			this.timeline = timeline;
			this.setDirty(true);
		}
	}
	
	/**
	 * 向模型中添加自定义样式
	 * @param style 样式对象
	 */
	public void addStyle(BaseStyle style){
		// An equal style already present is not added again and does not set dirty.
		if(this.styles.contains(style)){
			return;
		}
		this.styles.add(style);
		this.setDirty(true);
	}
	
    /**
     * 从模型移除某个自定义样式
     * @param style BaseStyle 自定义样式对象
     */
    public void removeStyle(BaseStyle style) {
    	this.styles.remove(style);
		this.setDirty(true);
    }
    
	/**
	 * 获取全部的自定义样式列表
	 * @return BaseStyle[] 样式数组
	 */
    public BaseStyle[] getStyles() {
        return styles.toArray(new BaseStyle[styles.size()]);
    }
	
	/**
	 * 获取标题设置属性
	 * @return 标题设置
	 */
	public Title getTitle() {
		return title;
	}

	/**
	 * 设置标题设置属性
	 * @param title 标题设置
	 */
	public void setTitle(Title title) {
		Object old = this.title;
		if(old==null&&title!=null||old!=null&&!old.equals(title)){
			this.title = title;
			this.setDirty(true);
		}
	}

	/**
	 * 获取副标题设置属性
	 * @return 副标题设置
	 */
	public Title getSubtitle() {
		return subtitle;
	}

	/**
	 * 设置副标题设置属性
	 * @param subtitle 副标题设置
	 */
	public void setSubtitle(Title subtitle) {
		Object old = this.subtitle;
		if(old==null&&subtitle!=null||old!=null&&!old.equals(subtitle)){
			this.subtitle = subtitle;
			this.setDirty(true);
		}
	}

	/**
	 * 获取页脚设置属性
	 * @return 页脚设置
	 */
	public Title getFooter() {
		return footer;
	}

	/**
	 * 设置页脚设置属性
	 * @param footer 页脚设置
	 */
	public void setFooter(Title footer) {
		Object old = this.footer;
		if(old==null&&footer!=null||old!=null&&!old.equals(footer)){
			this.footer = footer;
			this.setDirty(true);
		}
	}
    
    /**
     * Set true by every mutating method here and cleared only when a caller passes false to
     * setDirty.
     */
    private boolean dirty = false;
    
    /** 
     * 设置模型修改标识
     * @param dirty boolean
     */    
    public void setDirty(boolean dirty){
    	this.dirty = dirty;
    }
    
    /** 
     * 获得模型是否有修改
     * @return boolean
     */    
    public boolean isDirty(){
    	return dirty;
    }


    @Override
	public void getProperty(String property, ISyncRequestor requestor) {
	}

    @Override
	public String getSourceType() {
		return null;
	}

    @Override
	public void getSyncData(ISyncRequestor requestor) {
	}

    @Override
	public void reloadSyncData() {
	}

    @Override
	public void resetSyncData() {
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChanges.addPropertyChangeListener(listener);

	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		propertyChanges.removePropertyChangeListener(listener);
	}
	
	/**
	 * Events delivered to the model are ignored and do not set dirty.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		
	}

    /**
     * Only checks for null; no model state is read from or written to the element in load or save.
     */
    public void load(Element element) {
        if (element == null){
        	return;
        }
    }

    public void save(Element element) {
    	if (element == null){
        	return;
        }
    }
    
	/**
	 * Shallow copy. The copy shares the same lists and maps, so adding a task through either model
	 * changes both.
	 */
	protected void clone(GanttModel model) {
		model.tasks = this.tasks ;
		model.resources = this.resources ;
		model.connectors = this.connectors ;
		model.periods = this.periods ;
		model.taskIdMapResource = this.taskIdMapResource ;
		model.resourceIdMapTask = this.resourceIdMapTask ;
		model.background = this.background ;
		model.datagrid = this.datagrid ;
		model.navigation = this.navigation ;
		model.allowEdit = this.allowEdit ;
		model.timeline = this.timeline ;
		model.styles = this.styles ;
		model.title = this.title ;
		model.subtitle = this.subtitle ;
		model.footer = this.footer ;
		// The dirty flag is copied as well, while the clone keeps the listener support created by
		// its own constructor.
		model.dirty = this.dirty ;
	}
	
    @Override
    public GanttModel clone() {
    	GanttModel model = new GanttModel();
    	this.clone(model);
    	return model;
    }
}
