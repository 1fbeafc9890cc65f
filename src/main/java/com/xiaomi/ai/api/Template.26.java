package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.util.List;

// Nested payload classes and enums for titles, launchers, shortcuts, memory cards, input guides
// and various status or type codes.
public class Template 
{
	
	/**
	 * Heading with a required main and sub title and an optional launcher. The no-argument
	 * constructor leaves both titles null; the two-argument one fills the required fields only.
	 */
	public static class Title 
	{
		private Optional<Template.Launcher> launcher = Optional.empty();
		@Required
		private String main_title;
		@Required
		private String sub_title;
        
		public Title()
		{
		}
		
		public Title(String main_title, String sub_title) 
		{
			this.main_title = main_title;
            this.sub_title = sub_title;
		}
		
		public Optional<Template.Launcher> getLauncher() 
		{
			return this.launcher;
		}
		
		@Required
		public String getMainTitle() 
		{
			return this.main_title;
		}
		
		@Required
		public String getSubTitle() 
		{
			return this.sub_title;
		}
		
		public Title setLauncher(Template.Launcher val) 
		{
			// Passing null clears the launcher back to Optional.empty() rather than storing null,
			// so getLauncher() never returns null.
			this.launcher = Optional.ofNullable(val);
			return this;
		}
		
		@Required
		public Title setMainTitle(String val) 
		{
			// Required setters store the value as given, null included; nothing here rejects null,
			// so a required field can still be null until a checker reads the @Required marker.
			this.main_title = val;
			return this;
		}
		
		@Required
		public Title setSubTitle(String val) 
		{
			this.sub_title = val;
			return this;
		}
	}
	
	/**
	 * Colour set for an AI shortcut; every entry is optional and a null argument to a setter
	 * empties it again. Values are kept as strings with no format check.
	 */
	public static class AIShortcutColor 
	{
		private Optional<String> for_text = Optional.empty();
		private Optional<String> for_bg = Optional.empty();
		private Optional<String> for_border = Optional.empty();
		private Optional<String> for_icon_border = Optional.empty();
		
		public Optional<String> getForBg() 
		{
			return this.for_bg;
		}
		
		public Optional<String> getForBorder() 
		{
			return this.for_border;
		}
		
		public Optional<String> getForIconBorder() 
		{
			return this.for_icon_border;
		}
		
		public Optional<String> getForText() 
		{
			return this.for_text;
		}
		
		public AIShortcutColor setForBg(String val) 
		{
			this.for_bg = Optional.ofNullable(val);
			return this;
		}
		
		public AIShortcutColor setForBorder(String val) 
		{
			this.for_border = Optional.ofNullable(val);
			return this;
		}
		
		public AIShortcutColor setForIconBorder(String val) 
		{
			this.for_icon_border = Optional.ofNullable(val);
			return this;
		}
		
		public AIShortcutColor setForText(String val) 
		{
			this.for_text = Optional.ofNullable(val);
			return this;
		}
	}
	
	/**
	 * Each constant carries a numeric id separate from ordinal(), so reordering constants does not
	 * change getId(). UNKNOWN (-1) is the Jackson fallback for unrecognised names when that
	 * deserialisation feature is on.
	 */
	public enum InputFunctionGuideLocation 
	{
		/**
		 * Marks the constant Jackson uses when the incoming name matches no constant; it has no
		 * effect unless READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled.
		 */
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		ABOVE_INPUT_BOX(0),
		;
        private int id;
 
       	private InputFunctionGuideLocation(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	/**
	 * Sent as the instruction named AIShortcut in the Template namespace. pkg_name, text, icon and
	 * invoke_nlp_request are required; bg_image and color may stay empty.
	 */
	@NamespaceName(name = "AIShortcut", namespace = "Template")
	public static class AIShortcut implements InstructionPayload
	{
		private Optional<Template.Image> bg_image = Optional.empty();
		private Optional<Template.AIShortcutColor> color = Optional.empty();
		@Required
		private String pkg_name;
		@Required
		private String text;
		@Required
		private Template.Image icon;
		@Required
		private Nlp.InvokeNlpRequest invoke_nlp_request;
        
		public AIShortcut()
		{
		}
		
		/**
		 * Fills the four required fields only; bg_image and color stay empty until their setters
		 * are called.
		 */
		public AIShortcut(String pkg_name, String text, Template.Image icon, Nlp.InvokeNlpRequest invoke_nlp_request) 
		{
			this.pkg_name = pkg_name;
            this.text = text;
            this.icon = icon;
            this.invoke_nlp_request = invoke_nlp_request;
		}
		
		public Optional<Template.Image> getBgImage() 
		{
			return this.bg_image;
		}
		
		public Optional<Template.AIShortcutColor> getColor() 
		{
			return this.color;
		}
		
		@Required
		public Template.Image getIcon() 
		{
			return this.icon;
		}
		
		@Required
		public Nlp.InvokeNlpRequest getInvokeNlpRequest() 
		{
			return this.invoke_nlp_request;
		}
		
		@Required
		public String getPkgName() 
		{
			return this.pkg_name;
		}
		
		@Required
		public String getText() 
		{
			return this.text;
		}
		
		public AIShortcut setBgImage(Template.Image val) 
		{
			this.bg_image = Optional.ofNullable(val);
			return this;
		}
		
		public AIShortcut setColor(Template.AIShortcutColor val) 
		{
			this.color = Optional.ofNullable(val);
			return this;
		}
		
		@Required
		public AIShortcut setIcon(Template.Image val) 
		{
			this.icon = val;
			return this;
		}
		
		@Required
		public AIShortcut setInvokeNlpRequest(Nlp.InvokeNlpRequest val) 
		{
			this.invoke_nlp_request = val;
			return this;
		}
		
		@Required
		public AIShortcut setPkgName(String val) 
		{
			this.pkg_name = val;
			return this;
		}
		
		@Required
		public AIShortcut setText(String val) 
		{
			this.text = val;
			return this;
		}
	}
	
	/**
	 * Entry in an AIMemory launcher list; only name is required, icon and launcher are optional.
	 */
	public static class AIMemoryLauncher 
	{
		private Optional<Template.Image> icon = Optional.empty();
		private Optional<Template.Launcher> launcher = Optional.empty();
		@Required
		private String name;
        
		public AIMemoryLauncher()
		{
		}
		
		public AIMemoryLauncher(String name) 
		{
			this.name = name;
		}
		
		public Optional<Template.Image> getIcon() 
		{
			return this.icon;
		}
		
		public Optional<Template.Launcher> getLauncher() 
		{
			return this.launcher;
		}
		
		@Required
		public String getName() 
		{
			return this.name;
		}
		
		public AIMemoryLauncher setIcon(Template.Image val) 
		{
			this.icon = Optional.ofNullable(val);
			return this;
		}
		
		public AIMemoryLauncher setLauncher(Template.Launcher val) 
		{
			this.launcher = Optional.ofNullable(val);
			return this;
		}
		
		@Required
		public AIMemoryLauncher setName(String val) 
		{
			this.name = val;
			return this;
		}
	}
	
	/**
	 * Sent as the instruction named AIMemory in the Template namespace. title and content are
	 * required; launchers and skill_icon may stay empty.
	 */
	@NamespaceName(name = "AIMemory", namespace = "Template")
	public static class AIMemory implements InstructionPayload
	{
		/**
		 * The list is held as passed, not copied, so later changes by the caller show through
		 * getLaunchers(). An empty list is kept as present-but-empty, unlike null, which leaves
		 * the field absent.
		 */
		private Optional<List<Template.AIMemoryLauncher>> launchers = Optional.empty();
		private Optional<Template.Image> skill_icon = Optional.empty();
		@Required
		private Template.Title title;
		@Required
		private String content;
        
		public AIMemory()
		{
		}
		
		public AIMemory(Template.Title title, String content) 
		{
			this.title = title;
            this.content = content;
		}
		
		@Required
		public String getContent() 
		{
			return this.content;
		}
		
		public Optional<List<Template.AIMemoryLauncher>> getLaunchers() 
		{
			return this.launchers;
		}
		
		public Optional<Template.Image> getSkillIcon() 
		{
			return this.skill_icon;
		}
		
		@Required
		public Template.Title getTitle() 
		{
			return this.title;
		}
		
		@Required
		public AIMemory setContent(String val) 
		{
			this.content = val;
			return this;
		}
		
		public AIMemory setLaunchers(List<Template.AIMemoryLauncher> val) 
		{
			this.launchers = Optional.ofNullable(val);
			return this;
		}
		
		public AIMemory setSkillIcon(Template.Image val) 
		{
			this.skill_icon = Optional.ofNullable(val);
			return this;
		}
		
		@Required
		public AIMemory setTitle(Template.Title val) 
		{
			this.title = val;
			return this;
		}
	}
	
	/**
	 * One line of an input function guide: required text plus an optional icon.
	 */
	public static class AIInputFunctionGuideItem 
	{
		private Optional<Template.Image> icon = Optional.empty();
		@Required
		private String text;
        
		public AIInputFunctionGuideItem()
		{
		}
		
		public AIInputFunctionGuideItem(String text) 
		{
			this.text = text;
		}
		
		public Optional<Template.Image> getIcon() 
		{
			return this.icon;
		}
		
		@Required
		public String getText() 
		{
			return this.text;
		}
		
		public AIInputFunctionGuideItem setIcon(Template.Image val) 
		{
			this.icon = Optional.ofNullable(val);
			return this;
		}
		
		@Required
		public AIInputFunctionGuideItem setText(String val) 
		{
			this.text = val;
			return this;
		}
	}
	
	/**
	 * Sent as the instruction named AIInputFunctionGuide in the Template namespace. desc and items
	 * are required; enableItems and functionGuideLocation are optional, and an absent location is
	 * distinct from UNKNOWN.
	 */
	@NamespaceName(name = "AIInputFunctionGuide", namespace = "Template")
	public static class AIInputFunctionGuide implements InstructionPayload
	{
		/**
		 * Field names here are camelCase, unlike the snake_case fields elsewhere in this class;
		 * any name-based mapping sees them as written.
		 */
		private Optional<List<Template.AIInputEnableGuideItem>> enableItems = Optional.empty();
		private Optional<Template.InputFunctionGuideLocation> functionGuideLocation = Optional.empty();
		@Required
		private String desc;
		@Required
		private List<Template.AIInputFunctionGuideItem> items;
        
		public AIInputFunctionGuide()
		{
		}
		
		public AIInputFunctionGuide(String desc, List<Template.AIInputFunctionGuideItem> items) 
		{
			this.desc = desc;
            this.items = items;
		}
		
		@Required
		public String getDesc() 
		{
			return this.desc;
		}
		
		public Optional<List<Template.AIInputEnableGuideItem>> getEnableItems() 
		{
			return this.enableItems;
		}
		
		public Optional<Template.InputFunctionGuideLocation> getFunctionGuideLocation() 
		{
			return this.functionGuideLocation;
		}
		
		@Required
		public List<Template.AIInputFunctionGuideItem> getItems() 
		{
			return this.items;
		}
		
		@Required
		public AIInputFunctionGuide setDesc(String val) 
		{
			this.desc = val;
			return this;
		}
		
		public AIInputFunctionGuide setEnableItems(List<Template.AIInputEnableGuideItem> val) 
		{
			this.enableItems = Optional.ofNullable(val);
			return this;
		}
		
		public AIInputFunctionGuide setFunctionGuideLocation(Template.InputFunctionGuideLocation val) 
		{
			this.functionGuideLocation = Optional.ofNullable(val);
			return this;
		}
		
		@Required
		public AIInputFunctionGuide setItems(List<Template.AIInputFunctionGuideItem> val) 
		{
			this.items = val;
			return this;
		}
	}
	
	/**
	 * Group of guide items with a required name and collapse flag. collapse is a primitive
	 * boolean, so it defaults to false rather than being unset when never assigned.
	 */
	public static class AIInputEnableGuideItem 
	{
		private Optional<List<Template.AIInputFunctionGuideItem>> items = Optional.empty();
		private Optional<Template.Image> icon = Optional.empty();
		@Required
		private String name;
		@Required
		private boolean collapse;
        
		public AIInputEnableGuideItem()
		{
		}
		
		public AIInputEnableGuideItem(String name, boolean collapse) 
		{
			this.name = name;
            this.collapse = collapse;
		}
		
		public Optional<Template.Image> getIcon() 
		{
			return this.icon;
		}
		
		public Optional<List<Template.AIInputFunctionGuideItem>> getItems() 
		{
			return this.items;
		}
		
		@Required
		public String getName() 
		{
			return this.name;
		}
		
		@Required
		public boolean isCollapse() 
		{
			return this.collapse;
		}
		
		@Required
		public AIInputEnableGuideItem setCollapse(boolean val) 
		{
			this.collapse = val;
			return this;
		}
		
		public AIInputEnableGuideItem setIcon(Template.Image val) 
		{
			this.icon = Optional.ofNullable(val);
			return this;
		}
		
		public AIInputEnableGuideItem setItems(List<Template.AIInputFunctionGuideItem> val) 
		{
			this.items = Optional.ofNullable(val);
			return this;
		}
		
		@Required
		public AIInputEnableGuideItem setName(String val) 
		{
			this.name = val;
			return this;
		}
	}
	
	public enum WikiEventType 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		POLYSEMY(0),
		ENTITY(1),
		;
        private int id;
 
       	private WikiEventType(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum VideoShowStatus 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		OFFLINE(0),
		PRE_ONLINE(1),
		ONLINE(2),
		PRE_SALE(3),
		FINISHED(4),
		NOT_FINISHED(5),
		;
        private int id;
 
       	private VideoShowStatus(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum VideoLengthType 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		LONG(0),
		SHORT(1),
		;
        private int id;
 
       	private VideoLengthType(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	/**
	 * Unlike most enums here there is no UNKNOWN; DEFAULT (0) is both the Jackson fallback and a
	 * real id, so an unrecognised role reads the same as an explicit default.
	 */
	public enum VideoActorRole 
	{
		@JsonEnumDefaultValue
		DEFAULT(0),
		DIRECTOR(1),
		MAIN_ACTOR(2),
		ACTOR(3),
		PRODUCER(4),
		;
        private int id;
 
       	private VideoActorRole(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum VehicleStatus 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		NORMAL(0),
		STOP(1),
		POWER_OFF(2),
		;
        private int id;
 
       	private VehicleStatus(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum VehicleDeviceIcon 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		WINDOW(0),
		LEFT_DOOR(1),
		RIGHT_DOOR(2),
		READING_LIGHT(3),
		SEAT(4),
		;
        private int id;
 
       	private VehicleDeviceIcon(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum VehicleControlResultType 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		SUCC(0),
		INOPERABLE(1),
		FAILED(2),
		CONFIRMATION(3),
		;
        private int id;
 
       	private VehicleControlResultType(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum TranslationType 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		DICTIONARY(0),
		MACHINE(1),
		;
        private int id;
 
       	private TranslationType(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum ToastStreamStyle 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		DEEPSEEK(0),
		MUSIC_CARD(1),
		VIDEO_CARD(2),
		MULTI_ROW_ROLL(3),
		;
        private int id;
 
       	private ToastStreamStyle(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum ToastPosition 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		TOP(0),
		;
        private int id;
 
       	private ToastPosition(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum TimeType 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		DATE(0),
		TIME(1),
		;
        private int id;
 
       	private TimeType(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum TimeOfDayType 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		MORNING(0),
		AFTERNOON(1),
		;
        private int id;
 
       	private TimeOfDayType(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum TextReplaceStyle 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		TEXT_REPLACE_COLOR(0),
		TEXT_LINE(1),
		;
        private int id;
 
       	private TextReplaceStyle(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum TextReplaceMode 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		ALL(0),
		TIMES(1),
		TIMES_GROUP_BY_CONTENT(2),
		ONCE_IN_GROUP(3),
		;
        private int id;
 
       	private TextReplaceMode(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum TemplateCardControlStatus 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		DISPLAY(0),
		NOT_DISPLAY(1),
		UNDETERMINED(2),
		;
        private int id;
 
       	private TemplateCardControlStatus(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	/**
	 * No UNKNOWN constant: REFRESH (0) doubles as the Jackson fallback, so an unrecognised load
	 * type is treated as a refresh.
	 */
	public enum TaskLoadType 
	{
		@JsonEnumDefaultValue
		REFRESH(0),
		APPEND(1),
		QUIT(2),
		;
        private int id;
 
       	private TaskLoadType(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum TableType 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		NBA_STANDINGS(0),
		WORLD_CUP_STANDINGS(1),
		WORLD_CUP_SQUAD_LISTS(2),
		WORLD_CUP_BEST_GOALSCORERS(3),
		;
        private int id;
 
       	private TableType(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum SwitchPanelType 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		DEFAULT(0),
		COUNTDOWN(1),
		;
        private int id;
 
       	private SwitchPanelType(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum StreamImagePosition 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		TOP(0),
		BOTTOM(1),
		RIGHT(2),
		LEFT(3),
		;
        private int id;
 
       	private StreamImagePosition(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum StreamIconPosition 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		CENTER(0),
		TOP_LEFT(1),
		TOP_RIGHT(2),
		BOTTOM_LEFT(3),
		BOTTOM_RIGHT(4),
		;
        private int id;
 
       	private StreamIconPosition(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum SportMatchStatus 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		NOT_STARTED(0),
		ON_GOING(1),
		FINISHED(2),
		IN_LIVE(3),
		LIVE_EXCEPTION(4),
		;
        private int id;
 
       	private SportMatchStatus(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	/**
	 * Ids run contiguously from 0 to 26 after UNKNOWN (-1). Add new categories with a new id
	 * instead of renumbering, since getId() values may already be stored or sent.
	 */
	public enum SmartHotelCategory 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		SUMMARY(0),
		WIFI(1),
		RESTAURANT(2),
		BREAKFAST(3),
		LOBBYBAR(4),
		GYM(5),
		COSMETIC(6),
		SHOPPING(7),
		ATM(8),
		BUSINESS(9),
		MEETING(10),
		PARKING(11),
		STADIUM(12),
		CHILDCARE(13),
		GARDEN(14),
		AROUND(15),
		POOL(16),
		WASH_HOUSE(17),
		CARDS_ROOM(18),
		FRONT_PHONE(19),
		CHECKOUT_TIME(20),
		COMPLAINT_PHONE(21),
		UMBRELLA_BORROW(22),
		TAKEOUT_COLLECT(23),
		DELIVERY_COLLECT(24),
		LEFT_LUGGAGE(25),
		LOCATION(26),
		;
        private int id;
 
       	private SmartHotelCategory(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum SmartCapsuleType 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		LOADING(0),
		COMPLETION(1),
		;
        private int id;
 
       	private SmartCapsuleType(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	/**
	 * DEFAULT (0) is both a real style and the Jackson fallback for unrecognised names; there is
	 * no separate UNKNOWN.
	 */
	public enum SingleButtonStyleType 
	{
		@JsonEnumDefaultValue
		DEFAULT(0),
		RESULT_OPERATION(1),
		AI_INPUT_EDIT(2),
		SEARCH_ENHANCER(3),
		MICAR_USER_MANUAL(4),
		MEITUAN_VIEW_MORE(5),
		MEITUAN_LOGIN(6),
		MEITUAN_INSTALL(7),
		;
        private int id;
 
       	private SingleButtonStyleType(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum ShowOneCardType 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		START(0),
		APPEND(1),
		;
        private int id;
 
       	private ShowOneCardType(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	/**
	 * Ids follow declaration order from ACCURATE (0) to ERROR_RANDOM (6); any comparison by id
	 * depends on keeping that order.
	 */
	public enum SearchHitLevel 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		ACCURATE(0),
		FALLBACK_OPT_INTENTION(1),
		FALLBACK_FUZZY(2),
		FALLBACK_LESS_SLOT(3),
		FALLBACK_RANDOM(4),
		HOT_RECOMMEND(5),
		ERROR_RANDOM(6),
		;
        private int id;
 
       	private SearchHitLevel(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	/**
	 * SearchCalendarType and TimeType both have TIME and DATE but with swapped ids (TIME is 0
	 * here, 1 in TimeType); convert between them by name, not by id.
	 */
	public enum SearchCalendarType 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		TIME(0),
		DATE(1),
		MONTH(2),
		LUNAR_DATE(3),
		WEEKDAY(4),
		SEASON(5),
		YEAR(6),
		FESTIVAL(7),
		SOLAR_TERM(8),
		HOLIDAY(9),
		EVENT(10),
		;
        private int id;
 
       	private SearchCalendarType(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum ScenesOperateResult 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		SUCCESS(0),
		FAILED(1),
		;
        private int id;
 
       	private ScenesOperateResult(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum ScenarioTriggerType 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		TIMER(0),
		DEVICE_OPERATE(1),
		ENV_STATUS(2),
		;
        private int id;
 
       	private ScenarioTriggerType(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum ScenarioActionType 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		OPERATE_DEVICE(0),
		PHONE_INFORM(1),
		SOUNDBOX_INFORM(2),
		DELAY(3),
		;
        private int id;
 
       	private ScenarioActionType(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum ResolveWordsType 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		DETAILS(0),
		MORE_HOMOPHONES(1),
		TARGET(2),
		;
        private int id;
 
       	private ResolveWordsType(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum RefreshCardType 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		H5(0),
		RN(1),
		;
        private int id;
 
       	private RefreshCardType(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum QuestionAnswerMediaType 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		STATIC_PIC(0),
		DYNAMIC_PIC(1),
		VIDEO(2),
		GIF_VIDEO(3),
		;
        private int id;
 
       	private QuestionAnswerMediaType(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum QueryType 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		SONG_SEARCH(0),
		SONG_RECOMMENDATION(1),
		TAG_SEARCH(2),
		ARTIST_SEARCH(3),
		OTHER(4),
		;
        private int id;
 
       	private QueryType(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum QabotType 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		WIKI(0),
		PARAGRAPH(1),
		;
        private int id;
 
       	private QabotType(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum QabotParagraphType 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		PARAGRAPH(0),
		PARAGRAPH_TURN(1),
		;
        private int id;
 
       	private QabotParagraphType(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum QabotImageType 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		SMALL(0),
		FULL(1),
		;
        private int id;
 
       	private QabotImageType(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	public enum PlayInfoType 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		JOKE(0),
		POEM(1),
		MUSIC(2),
		STATION(3),
		VOICE_NEWS(4),
		SOUND(5),
		TRANSLATION(6),
		AUDIO_NEWS(7),
		XIAOAI_NEWS(8),
		;
        private int id;
 
       	private PlayInfoType(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
}
