/*
 * Holds optional qualifiers of a location relation: an anchor location, distance, nearest and next
 * flags, an ordinal, and a relative direction. Each field starts empty and is filled through
 * chained setters that return this.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.common.Optional;

public class Nearby implements DomainType {
	private Optional<SignLocation> sign_location = Optional.empty();
	private Optional<Double> distance = Optional.empty();
	private Optional<Boolean> nearest = Optional.empty();
	private Optional<Boolean> is_next = Optional.empty();
	private Optional<Integer> ordinal = Optional.empty();
	private Optional<NearbyType> nearby_type = Optional.empty();

	public Nearby() {
	}


	public Nearby setSignLocation(SignLocation sign_location){
		this.sign_location = Optional.ofNullable(sign_location);
		return this;
	}
	public Optional<SignLocation> getSignLocation(){
		return this.sign_location;
	}
	/**
	 * The primitive parameter is boxed before reaching ofNullable, so it is never null. No setter
	 * here can return distance to its empty initial state; setNearest, setIsNext and setOrdinal
	 * behave the same way.
	 */
	public Nearby setDistance(double distance){
		this.distance = Optional.ofNullable(distance);
		return this;
	}
	public Optional<Double> getDistance(){
		return this.distance;
	}
	public Nearby setNearest(boolean nearest){
		this.nearest = Optional.ofNullable(nearest);
		return this;
	}
	public Optional<Boolean> isNearest(){
		return this.nearest;
	}
	public Nearby setIsNext(boolean is_next){
		this.is_next = Optional.ofNullable(is_next);
		return this;
	}
	public Optional<Boolean> isNext(){
		return this.is_next;
	}
	public Nearby setOrdinal(int ordinal){
		this.ordinal = Optional.ofNullable(ordinal);
		return this;
	}
	public Optional<Integer> getOrdinal(){
		return this.ordinal;
	}
	public Nearby setNearbyType(NearbyType nearby_type){
		this.nearby_type = Optional.ofNullable(nearby_type);
		return this;
	}
	public Optional<NearbyType> getNearbyType(){
		return this.nearby_type;
	}

}
