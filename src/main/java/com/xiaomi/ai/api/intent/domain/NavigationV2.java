/*
 * Models a navigation intent as a generic entity. The type argument T selects one of the nested
 * EntityType subclasses, and the entity holds a required travel-mode slot plus optional place,
 * route, app and feature slots. The static read builds an instance from a Jackson JsonNode: it
 * resolves the entity type first, then fills direct_mode and each optional slot found in the JSON
 * through the chained setters. The static write reverses this, starting from the node produced for
 * the entity type and adding direct_mode and each present optional slot. The nested subtypes carry
 * their own read/write pairs, and the three enums convert between constants and their name
 * strings.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class NavigationV2 <T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Read and written unconditionally by read and write, unlike the Optional fields below.
     */
    @Required
    private Slot<DirectMode> direct_mode;
	/**
	 * Each Optional starts empty, so write skips the key until a setter stores a slot; a setter
	 * replaces the whole Optional rather than mutating it.
	 */
	private Optional<Slot<PoiLocation>> destination = Optional.empty();
	private Optional<Slot<PoiLocation>> origin = Optional.empty();
	private Optional<Slot<PoiLocation>> pass_point = Optional.empty();
	private Optional<Slot<Route>> route = Optional.empty();
	private Optional<Slot<MapAppType>> app = Optional.empty();
	private Optional<Slot<MapFeature>> features = Optional.empty();
    @Required
	private T entity_type;

	public NavigationV2() {
	}
	public NavigationV2(T entityType) {
		entity_type = entityType;
	}
	public NavigationV2(T entityType, Slot<DirectMode> direct_mode) {
		this.entity_type = entityType;
		this.direct_mode = direct_mode;
	}

	/**
	 * The entity type is resolved first, because the instance is built around it; "NavigationV2"
	 * and defaultType are handed to IntentUtils for that step. direct_mode is not guarded by
	 * has(), so when the key is missing, Jackson's get returns null and that null is what readSlot
	 * receives.
	 */
	public static NavigationV2 read(JsonNode json, Optional<String> defaultType) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException{
		NavigationV2 entity = new NavigationV2<>(IntentUtils.readEntityType(json, "NavigationV2", defaultType));
		entity.setDirectMode(IntentUtils.readSlot(json.get("direct_mode"), DirectMode.class));
		// The has() guard keeps an absent key as an empty Optional, so absent keys stay absent
		// through write. A key present with an explicit JSON null still passes has() and reaches
		// readSlot as a NullNode.
		if(json.has("destination")){
		    entity.setDestination(IntentUtils.readSlot(json.get("destination"), PoiLocation.class));
		}
		if(json.has("origin")){
		    entity.setOrigin(IntentUtils.readSlot(json.get("origin"), PoiLocation.class));
		}
		if(json.has("pass_point")){
		    entity.setPassPoint(IntentUtils.readSlot(json.get("pass_point"), PoiLocation.class));
		}
		if(json.has("route")){
		    entity.setRoute(IntentUtils.readSlot(json.get("route"), Route.class));
		}
		if(json.has("app")){
		    entity.setApp(IntentUtils.readSlot(json.get("app"), MapAppType.class));
		}
		if(json.has("features")){
		    entity.setFeatures(IntentUtils.readSlot(json.get("features"), MapFeature.class));
		}
		return entity;
	}

	/**
	 * The parameter is the raw NavigationV2 type, so its Optional fields are erased and get()
	 * yields Object; that is why each slot below is cast to Slot. The nested subtypes take typed
	 * parameters and need no cast.
	 */
	public static JsonNode write(NavigationV2 entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException{
		// The cast requires writeEntityType to return an ObjectNode; any other JsonNode kind
		// throws ClassCastException here, before any slot is written.
		ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
		// Written even when no direct_mode was set, mirroring read, which also treats this key as
		// always expected.
		json.put("direct_mode", IntentUtils.writeSlot(entity.direct_mode));
		// Optional slots are emitted only when present, so an empty Optional and a missing key
		// correspond in both directions.
		if(entity.destination.isPresent()){
		    json.put("destination", IntentUtils.writeSlot((Slot) entity.destination.get()));
		}
		if(entity.origin.isPresent()){
		    json.put("origin", IntentUtils.writeSlot((Slot) entity.origin.get()));
		}
		if(entity.pass_point.isPresent()){
		    json.put("pass_point", IntentUtils.writeSlot((Slot) entity.pass_point.get()));
		}
		if(entity.route.isPresent()){
		    json.put("route", IntentUtils.writeSlot((Slot) entity.route.get()));
		}
		if(entity.app.isPresent()){
		    json.put("app", IntentUtils.writeSlot((Slot) entity.app.get()));
		}
		if(entity.features.isPresent()){
		    json.put("features", IntentUtils.writeSlot((Slot) entity.features.get()));
		}
		return json;
	}

	/**
	 * A subtype with no slots: read ignores its json argument and write yields an empty object, so
	 * only the chosen type carries meaning. backToLastNavi, electricity, guide, origin,
	 * originLocation, overSpeed, speed and vehicleViolation follow the same shape.
	 */
	public static class alongPoint implements EntityType {
		public alongPoint() {
			super();
		}
		public static alongPoint read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException{
			alongPoint entity = new alongPoint();
			return entity;
		}

		public static ObjectNode write(alongPoint entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException{
			ObjectNode json = IntentUtils.objectMapper.createObjectNode();
			return json;
		}

	}
	public static class backToLastNavi implements EntityType {
		public backToLastNavi() {
			super();
		}
		public static backToLastNavi read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException{
			backToLastNavi entity = new backToLastNavi();
			return entity;
		}

		public static ObjectNode write(backToLastNavi entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException{
			ObjectNode json = IntentUtils.objectMapper.createObjectNode();
			return json;
		}

	}
	/**
	 * A subtype with two optional PoiLocation slots, serialized under the keys "source" and
	 * "target" only when present.
	 */
	public static class destination implements EntityType {
		private Optional<Slot<PoiLocation>> source = Optional.empty();
		private Optional<Slot<PoiLocation>> target = Optional.empty();

		public destination() {
			super();
		}
		/**
		 * Only keys present in json are read; missing ones leave the matching Optional empty, as
		 * in NavigationV2.read.
		 */
		public static destination read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException{
			destination entity = new destination();
			if(json.has("source")){
			    entity.setSource(IntentUtils.readSlot(json.get("source"), PoiLocation.class));
			}
			if(json.has("target")){
			    entity.setTarget(IntentUtils.readSlot(json.get("target"), PoiLocation.class));
			}
			return entity;
		}

		public static ObjectNode write(destination entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException{
			ObjectNode json = IntentUtils.objectMapper.createObjectNode();
			if(entity.source.isPresent()){
			    json.put("source", IntentUtils.writeSlot(entity.source.get()));
			}
			if(entity.target.isPresent()){
			    json.put("target", IntentUtils.writeSlot(entity.target.get()));
			}
			return json;
		}


		public Optional<Slot<PoiLocation>> getSource(){
			return this.source;
		}

		public Optional<Slot<PoiLocation>> getTarget(){
			return this.target;
		}

		/**
		 * Returns this so calls can be chained; the argument goes through ofNullable rather than
		 * being stored raw.
		 */
		public destination setSource(Slot<PoiLocation> source){
			this.source = Optional.ofNullable(source);
			return this;
		}

		public destination setTarget(Slot<PoiLocation> target){
			this.target = Optional.ofNullable(target);
			return this;
		}
	}
	public static class electricity implements EntityType {
		public electricity() {
			super();
		}
		public static electricity read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException{
			electricity entity = new electricity();
			return entity;
		}

		public static ObjectNode write(electricity entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException{
			ObjectNode json = IntentUtils.objectMapper.createObjectNode();
			return json;
		}

	}
	public static class guide implements EntityType {
		public guide() {
			super();
		}
		public static guide read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException{
			guide entity = new guide();
			return entity;
		}

		public static ObjectNode write(guide entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException{
			ObjectNode json = IntentUtils.objectMapper.createObjectNode();
			return json;
		}

	}
	public static class origin implements EntityType {
		public origin() {
			super();
		}
		public static origin read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException{
			origin entity = new origin();
			return entity;
		}

		public static ObjectNode write(origin entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException{
			ObjectNode json = IntentUtils.objectMapper.createObjectNode();
			return json;
		}

	}
	public static class originLocation implements EntityType {
		public originLocation() {
			super();
		}
		public static originLocation read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException{
			originLocation entity = new originLocation();
			return entity;
		}

		public static ObjectNode write(originLocation entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException{
			ObjectNode json = IntentUtils.objectMapper.createObjectNode();
			return json;
		}

	}
	public static class overSpeed implements EntityType {
		public overSpeed() {
			super();
		}
		public static overSpeed read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException{
			overSpeed entity = new overSpeed();
			return entity;
		}

		public static ObjectNode write(overSpeed entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException{
			ObjectNode json = IntentUtils.objectMapper.createObjectNode();
			return json;
		}

	}
	/**
	 * A subtype carrying one optional Route slot under the key "route"; the class, its field and
	 * that key share the lowercase name, while the slot's value type is the separate Route.
	 */
	public static class route implements EntityType {
		private Optional<Slot<Route>> route = Optional.empty();

		public route() {
			super();
		}
		public static route read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException{
			route entity = new route();
			if(json.has("route")){
			    entity.setRoute(IntentUtils.readSlot(json.get("route"), Route.class));
			}
			return entity;
		}

		public static ObjectNode write(route entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException{
			ObjectNode json = IntentUtils.objectMapper.createObjectNode();
			if(entity.route.isPresent()){
			    json.put("route", IntentUtils.writeSlot(entity.route.get()));
			}
			return json;
		}


		public Optional<Slot<Route>> getRoute(){
			return this.route;
		}

		public route setRoute(Slot<Route> route){
			this.route = Optional.ofNullable(route);
			return this;
		}
	}
	/**
	 * A subtype whose single optional PoiLocation slot is stored and serialized under the key
	 * "name".
	 */
	public static class routePoint implements EntityType {
		private Optional<Slot<PoiLocation>> name = Optional.empty();

		public routePoint() {
			super();
		}
		public static routePoint read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException{
			routePoint entity = new routePoint();
			if(json.has("name")){
			    entity.setName(IntentUtils.readSlot(json.get("name"), PoiLocation.class));
			}
			return entity;
		}

		public static ObjectNode write(routePoint entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException{
			ObjectNode json = IntentUtils.objectMapper.createObjectNode();
			if(entity.name.isPresent()){
			    json.put("name", IntentUtils.writeSlot(entity.name.get()));
			}
			return json;
		}


		public Optional<Slot<PoiLocation>> getName(){
			return this.name;
		}

		public routePoint setName(Slot<PoiLocation> name){
			this.name = Optional.ofNullable(name);
			return this;
		}
	}
	public static class speed implements EntityType {
		public speed() {
			super();
		}
		public static speed read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException{
			speed entity = new speed();
			return entity;
		}

		public static ObjectNode write(speed entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException{
			ObjectNode json = IntentUtils.objectMapper.createObjectNode();
			return json;
		}

	}
	public static class vehicleViolation implements EntityType {
		public vehicleViolation() {
			super();
		}
		public static vehicleViolation read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException{
			vehicleViolation entity = new vehicleViolation();
			return entity;
		}

		public static ObjectNode write(vehicleViolation entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException{
			ObjectNode json = IntentUtils.objectMapper.createObjectNode();
			return json;
		}

	}
	/**
	 * Each constant pairs an int id with a name string. The ids run 0 to 6 in declaration order,
	 * so getId matches ordinal(), but find matches on the name only.
	 */
	public enum DirectMode {
		/**
		 * Jackson falls back to Driving for unknown values when
		 * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled. find's own fallback also lands
		 * on Driving, because it is declared first.
		 */
		@JsonEnumDefaultValue Driving(0, "Driving"),
		Walking(1, "Walking"),
		Riding(2, "Riding"),
		Transit(3, "Transit"),
		Taxi(4, "Taxi"),
		Other(5, "Other"),
		Flight(6, "Flight");

		private int id;
		private String name;
		DirectMode(int id, String name) {
			this.id = id;
			this.name = name;
		}
		/**
		 * A linear, case-sensitive scan over values(). For example, find("Walking") returns
		 * Walking, while find("walking"), find("Boat") or find(null) fall through to values()[0],
		 * which is Driving; equals(null) is false, so null does not throw.
		 */
		public static DirectMode find(String name){
			for (DirectMode e : DirectMode.values()) {
				if (e.name.equals(name))
					return e;
			}
			return DirectMode.values().length > 0 ? DirectMode.values()[0] : null;
		}

		public static DirectMode read(String name){
			return DirectMode.find(name);
		}

		/**
		 * value must be non-null; calling getName on null throws NullPointerException. Because
		 * every name equals its constant's spelling, write followed by read returns the same
		 * constant.
		 */
		public static String write(DirectMode value){
			return value.getName();
		}

		public int getId(){
		    return id;
		}
		public String getName(){
		    return name;
		}

	}
	/**
	 * Same lookup scheme as DirectMode, with ids 0 to 14 in declaration order. Any unmatched name
	 * read through find becomes Gaode, the first constant.
	 */
	public enum MapAppType {
		@JsonEnumDefaultValue Gaode(0, "Gaode"),
		Baidu(1, "Baidu"),
		Tencent(2, "Tencent"),
		Other(3, "Other"),
		DianPing(4, "DianPing"),
		XiaoHongShu(5, "XiaoHongShu"),
		MeiTuan(6, "MeiTuan"),
		ELeMe(7, "ELeMe"),
		XieCheng(8, "XieCheng"),
		TongCheng(9, "TongCheng"),
		DiDi(10, "DiDi"),
		DouYin(11, "DouYin"),
		QuNaEr(12, "QuNaEr"),
		WeiXin(13, "WeiXin"),
		ZhiFuBao(14, "ZhiFuBao");

		private int id;
		private String name;
		MapAppType(int id, String name) {
			this.id = id;
			this.name = name;
		}
		public static MapAppType find(String name){
			for (MapAppType e : MapAppType.values()) {
				if (e.name.equals(name))
					return e;
			}
			return MapAppType.values().length > 0 ? MapAppType.values()[0] : null;
		}

		public static MapAppType read(String name){
			return MapAppType.find(name);
		}

		public static String write(MapAppType value){
			return value.getName();
		}

		public int getId(){
		    return id;
		}
		public String getName(){
		    return name;
		}

	}
	/**
	 * Same name-based lookup with ids 0 to 20 in declaration order. An unmatched or null name
	 * resolves to Normal, the first constant.
	 */
	public enum AddressType {
		@JsonEnumDefaultValue Normal(0, "Normal"),
		PoiTag(1, "PoiTag"),
		Home(2, "Home"),
		Company(3, "Company"),
		Here(4, "Here"),
		Favorite(5, "Favorite"),
		Region(6, "Region"),
		Destination(7, "Destination"),
		PassPoint(8, "PassPoint"),
		Road(9, "Road"),
		Origin(10, "Origin"),
		ForeignPoi(11, "ForeignPoi"),
		Screen(12, "Screen"),
		Personal(13, "Personal"),
		School(14, "School"),
		Delivery(15, "Delivery"),
		Frequent(16, "Frequent"),
		Phone(17, "Phone"),
		History(18, "History"),
		Parking(19, "Parking"),
		FavoriteParking(20, "FavoriteParking");

		private int id;
		private String name;
		AddressType(int id, String name) {
			this.id = id;
			this.name = name;
		}
		public static AddressType find(String name){
			for (AddressType e : AddressType.values()) {
				if (e.name.equals(name))
					return e;
			}
			return AddressType.values().length > 0 ? AddressType.values()[0] : null;
		}

		public static AddressType read(String name){
			return AddressType.find(name);
		}

		public static String write(AddressType value){
			return value.getName();
		}

		public int getId(){
		    return id;
		}
		public String getName(){
		    return name;
		}

	}

    /**
     * Overrides IntentionEntity's accessor and returns the same field as getEntityType.
     */
    @Override
    public T entityType() {
        return entity_type;
    }

    /**
     * Stores the slot directly, not wrapped in an Optional, so passing null leaves the required
     * field null.
     */
    @Required
    public NavigationV2 setDirectMode(Slot<DirectMode> direct_mode) {
        this.direct_mode = direct_mode;
        return this;
    }

	@Required
	public Slot<DirectMode> getDirectMode(){
		return this.direct_mode;
	}
	/**
	 * The optional setters below all return this for chaining. Passing null goes through
	 * ofNullable, so write then skips that key.
	 */
	public NavigationV2 setDestination(Slot<PoiLocation> destination){
		this.destination = Optional.ofNullable(destination);
		return this;
	}
	public Optional<Slot<PoiLocation>> getDestination(){
		return this.destination;
	}
	public NavigationV2 setOrigin(Slot<PoiLocation> origin){
		this.origin = Optional.ofNullable(origin);
		return this;
	}
	public Optional<Slot<PoiLocation>> getOrigin(){
		return this.origin;
	}
	public NavigationV2 setPassPoint(Slot<PoiLocation> pass_point){
		this.pass_point = Optional.ofNullable(pass_point);
		return this;
	}
	public Optional<Slot<PoiLocation>> getPassPoint(){
		return this.pass_point;
	}
	public NavigationV2 setRoute(Slot<Route> route){
		this.route = Optional.ofNullable(route);
		return this;
	}
	public Optional<Slot<Route>> getRoute(){
		return this.route;
	}
	public NavigationV2 setApp(Slot<MapAppType> app){
		this.app = Optional.ofNullable(app);
		return this;
	}
	public Optional<Slot<MapAppType>> getApp(){
		return this.app;
	}
	public NavigationV2 setFeatures(Slot<MapFeature> features){
		this.features = Optional.ofNullable(features);
		return this;
	}
	public Optional<Slot<MapFeature>> getFeatures(){
		return this.features;
	}

	/**
	 * Replaces the type chosen at construction; write passes this field to writeEntityType as the
	 * base of the output node.
	 */
	@Required
	public NavigationV2 setEntityType(T entityType){
		this.entity_type = entityType;
		return this;
	}

	@Required
	public T getEntityType(){
		return this.entity_type;
	}

}
