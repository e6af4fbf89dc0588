/*
 * Keeps a GanttModel shown in a client-side chart reached through a client channel. The first
 * setModel call opens the channel, handing it the chart id and the URL of a session resource that
 * holds the XML built by the current builder, which setBuilder picks from the config type. Later
 * changes to the config, the model or the model's dirty flag are pushed as full XML through the
 * SetXMLDataFromString call, either when the channel opens or while a response to a client request
 * is being sent. Client requests arrive as comma-separated text; receive applies edit-end messages
 * through the editing processor, then passes a GanttEvent to every registered listener.
 */
package com.cyvonia.xgantt;

import com.cyvonia.xgantt.builder.GanttBuilder;
import com.cyvonia.xgantt.builder.ProjectGanttBuilder;
import com.cyvonia.xgantt.builder.ResourceGanttBuilder;
import com.cyvonia.xgantt.model.GanttConfig;
import com.cyvonia.xgantt.model.GanttModel;
import com.cyvonia.xgantt.model.ResourceGanttConfig;
import com.cyvonia.xlib.XSeriesMessageMonitor;
import com.cyvonia.xlib.channel.ClientChannelEvent;
import com.cyvonia.xlib.channel.ClientChannels;
import com.cyvonia.xlib.channel.IClientChannel;
import com.cyvonia.xlib.channel.IClientChannelListener;
import com.cyvonia.xlib.channel.IRequestListener;
import com.cyvonia.xlib.channel.RequestEvent;
import com.cyvonia.xlib.channel.ResponseEvent;
import com.cyvonia.xlib.resource.IResource;
import com.cyvonia.xlib.resource.IResourceManager;
import com.cyvonia.xlib.utils.ExceptionUtils;
import com.cyvonia.xlib.utils.GUID;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：甘特图
 */
public class Gantt{

	/**甘特图编辑处理器*/
	private GanttEditingProcessor processor;

	/**甘特图构造器<br/>*/
	private GanttBuilder builder;
	
	/**甘特图模型*/
	private GanttModel model;
	
	/**客户端性能*/
	private GanttConfig ganttConfig = new GanttConfig();
	
	/**客户端通迅通道*/
	private IClientChannel channel;
	
	/**容器*/
	private Object parent;
	
	/**
	 * Sent to the client as the id argument when the channel is created; no shown code changes it.
	 */
	private String id = "gantt";
	
	/**
	 * Handed out live by getEventParams; receive only dispatches while this map is non-null.
	 */
	private Map<Integer, Map<String, Object>> eventParams = new HashMap<Integer, Map<String, Object>>();
	
	/**
	 * Listeners notified by receive, in the order they were added.
	 */
	private List<GanttEventListener> listeners = new ArrayList<GanttEventListener>();
	
	/**
	 * Set when setGanttConfig installs a different config; cleared by every push attempt in
	 * doUpdate.
	 */
	private boolean dirty;
	
	/**
	 * Set when setModel is called after the channel exists, so the new model gets pushed; cleared
	 * once its XML is built in createClientChannel or a push is attempted.
	 */
	private boolean invalid;
	
	/**
	 * Resolved lazily from parent by getResourceManager.
	 */
	private IResourceManager resourceMgr;
	/**
	 * Resource currently holding the chart XML; resourceData is the string it was built from,
	 * compared so identical data does not create a new resource.
	 */
	private IResource modelResource;
	private String resourceData;
	/**
	 * Created once by getResourceID and reused for every resource this instance creates.
	 */
	private String resourceID;
	
	public Gantt(Object parent)
	{
		this.parent = parent;
		this.invalid = false;
		this.dirty = false;
		// A processor exists from the start so setModel can hand it the model and edit messages
		// from the client are applied.
		this.processor = new GanttEditingProcessor();
		// A fresh GanttConfig is not a ResourceGanttConfig, so a new Gantt starts with the project
		// builder.
		setBuilder(ganttConfig);
	}
	
	/**
	 * 方法 getProcessor 取得甘特图编辑处理器。<br/>
	 * @return the processor
	 */
	public GanttEditingProcessor getProcessor()
	{
		return processor;
	}

	/**
	 * 方法 setProcessor 设置甘特图编辑处理器。<br/>
	 * @param processor the processor to set
	 */
	public void setProcessor(GanttEditingProcessor processor)
	{
		this.processor = processor;
		// A null processor is allowed; receive then skips applying edit messages.
		if(this.processor == null)
		{
			return;
		}
		// Brings a replacement processor up to date with a model set earlier.
		if (model != null)
		{
			this.processor.setModel(model);
		}
	}

	/**
	 * 取得甘特图会话级资源管理器控件<br/>
	 * @return
	 */
	protected IResourceManager getResourceManager()
	{
		if (resourceMgr == null)
		{
			// XGantt throws NullPointerException here when parent is null.
			resourceMgr = XGantt.getSessionResourceManager(parent);
		}
		return resourceMgr;
	}
	
	/**
	 * setBuilder:选择甘特图构造器<br/>
	 * @param ganttConfig	客户端性能
	 */
	protected void setBuilder(GanttConfig ganttConfig){
		// Example: a ResourceGanttConfig yields a ResourceGanttBuilder, while a plain GanttConfig
		// or null yields a ProjectGanttBuilder.
		if(ganttConfig instanceof ResourceGanttConfig){
			this.builder=new ResourceGanttBuilder();
		}else{
			this.builder=new ProjectGanttBuilder();
		}
		
	}

	/**
	 * 方法 getGanttConfig 取得客户端性能。<br/>
	 * @return ganttConfig
	 */
	public GanttConfig getGanttConfig() {
		return ganttConfig;
	}

	/**
	 * 方法 setGanttConfig 设置客户端性能。<br/>
	 * @param ganttConfig 客户端性能	
	 */
	public void setGanttConfig(GanttConfig ganttConfig) {
		Object old = this.ganttConfig;
		// Only a real change counts: an equal config is ignored, while null replacing a config
		// counts because equals(null) is false. A change swaps the builder and sets dirty so the
		// next response pushes full XML.
		if (((old == null) && (ganttConfig != null)) || (old != null && !old.equals(ganttConfig)))
		{
			this.ganttConfig = ganttConfig;
			setBuilder(this.ganttConfig);
			dirty = true;
		}
	}

	/**
	 * 方法 setModel 设置甘特图模型。<br/>
	 * <p/>
	 * 
	 * @param model
	 *            甘特图模型
	 */
	public void setModel(GanttModel model) {
		this.model = model;
		if (processor != null)
		{
			processor.setModel(model);
		}
		// Only the first model opens the channel, with its XML embedded; later models mark the
		// view invalid and wait for the next push.
		if (channel == null)
		{
			createClientChannel(parent);
		}
		else
		{
			this.invalid = true;
		}
	}
	
	protected String getResourceID()
	{
		if (resourceID == null)
		{
			// Same id on every call, so a replacement resource keeps the identity of the one it
			// replaces.
			resourceID = GUID.newGUID();
		}
		return resourceID;
	}

	protected IResource updateResource(String ganttData)
	{
		if (modelResource != null)
		{
			// Identical XML reuses the existing resource; different XML disposes it before a new
			// one is made.
			if(resourceData.equals(ganttData))
			{
				return modelResource;
			}
			modelResource.dispose();
		}
		IResourceManager resMgr = this.getResourceManager();
		// Without a manager no resource is made and the channel opens without a ganttData
		// argument.
		if(resMgr == null)
		{
			return null;
		}
		this.resourceData = ganttData;
		try {
			// Encoded with XGantt.DATA_CHARTSET; an encoding failure is logged and leaves no
			// resource.
			byte[] data = resourceData.getBytes(XGantt.DATA_CHARTSET);
			modelResource = resMgr.createResource(1,getResourceID(),getResourceID(), data);
		} catch (UnsupportedEncodingException e) {
			XSeriesMessageMonitor.getMonitor().message(ExceptionUtils.getStackTrace(e, null),this);
			modelResource = null;
		}
		return modelResource;
		
	}
	/**
	 * 建立客户端通讯通道
	 * @param parent
	 */
	private void createClientChannel(Object parent)
	{
		String ganttData = null;
		if (this.model != null)
		{
			ganttData = getAllData();
			// The XML just built travels with the channel's opening arguments, so no extra push is
			// needed when it opens.
			this.invalid = false;
		}
		//创建甘特图数据资源控件
		IResource dataRes = updateResource(ganttData);
		Map<String,Object> args = new HashMap<String, Object>();
		if (dataRes != null)
		{
			// The client loads its initial XML from this URL.
			args.put("ganttData", dataRes.getURL());
		}
		args.put("id", this.getId());
		// The channel kind is chosen by the plugin's channel nature id.
		channel = ClientChannels.create(XGantt.CLIENT_CHANNEL_NATURE,parent,args);
		channel.addChannelListener(new IClientChannelListener() {

			@Override
			public void channelClosed(ClientChannelEvent event) {
				onChannelClose();
			}

			@Override
			public void channelOpen(ClientChannelEvent event) {
				onChannelOpen();
			}
		});
		
		//添加请求监听器
		channel.addRequestListener(new IRequestListener(){

			@Override
			public void requestReceived(RequestEvent event, Object context)
					throws Throwable {
				// The client's text is read from the request's primary entry.
				String data = (String)event.getData().get("primary");
				receive(data);
			}

			@Override
			public void requestResponding(ResponseEvent event, Object context)
					throws Throwable {
				// A changed config or model, or a model set again, is pushed to the client with this
				// response.
				if(dirty || invalid || (model != null && model.isDirty()))
				{
					doUpdate(true);
				}
			}
			
		});
		// Listeners are registered before open so the open event reaches onChannelOpen.
		channel.open();
	}

	protected void onChannelOpen()
	{
		// With allData false, this pushes only when invalid is set.
		doUpdate(false);
	}
	
	protected void onChannelClose()
	{
		// Releases the XML resource when the client side closes.
		if (modelResource != null)
		{
			modelResource.dispose();
		}
	}
	
	protected void doUpdate(boolean allData)
	{
		// 状态 3 表示通道已打开
		if ((allData ||invalid)
				&& channel != null 
				&& channel.getStatus() == 3)
		{
			// Example: doUpdate(false) with invalid false does nothing, while doUpdate(true) on an
			// open channel pushes whenever a model is set.
			try{
				String chartData = null;
				if(this.model !=null){
					chartData = getAllData();
				}
				if (chartData != null)
				{
					// The whole chart is replaced on the client; no partial update is sent.
					channel.invoke("SetXMLDataFromString",new Object[] {chartData});
				}
			}
			catch(Throwable t)
			{
				XSeriesMessageMonitor.getMonitor().message(ExceptionUtils.getStackTrace(t, null),this);
			}
			finally
			{
				// Flags are cleared even when building or invoking fails, so a failed push is not
				// retried until something changes again.
				invalid = false;
				if (model != null)
				{
					model.setDirty(false);
				}
				dirty = false;
			}
		}
	}
	
	protected String getAnyGanttXML()
	{
		// Builds the XML from this Gantt, its model and the config's header settings.
		return builder.buildXML(this, this.model, ganttConfig.getHeaderConfig());
	}
	
	protected String getAllData()
	{
		return this.getAnyGanttXML();
	}
	
	public void addEventListener(GanttEventListener listener)
	{
		this.listeners.add(listener);
	}
	
	public void removeEventListener(GanttEventListener listener)
	{
		this.listeners.remove(listener);
	}
	
	protected void receive(String message)
	{
		if (this.eventParams != null)
		{
			// The message is read as type,id,... and needs at least one comma. Example: task,T1
			// sets only taskId to T1, while taskEditingEnd,T1,... sets no id but goes to the
			// processor.
			String id = message.split(",")[1];
			String type = message.split(",")[0];
			GanttEventListener[] current = listeners.toArray(new GanttEventListener[listeners.size()]);
			// One event is built per message; ids not matching the type stay null.
			GanttEvent e = new GanttEvent(this);
			if("period".equals(type))
			{
				e.setPeriodId(id);
			}
			if("resource".equals(type))
			{
				e.setResourceId(id);
			}
			if("task".equals(type))
			{
				e.setTaskId(id);
			}
			if("taskEditingEnd".equals(type) || "periodEditingEnd".equals(type))
			{
				// Edits are applied before listeners run, so listeners see the updated model.
				if(processor != null)
				{
				processor.handle(message);
				}
			}
			// The listeners are read once, so listeners added or removed during dispatch do not
			// change this round.
			for(int i=0; i<current.length ; i++){
				current[i].process(e);
			}
		}
	}

	public String getId()
	{
		return this.id;
	}
	
	public final Map<Integer, Map<String, Object>> getEventParams()
	{
		// Returns the live map, not a copy.
		return this.eventParams;
	}
}
