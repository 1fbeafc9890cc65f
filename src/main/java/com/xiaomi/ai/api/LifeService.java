/*
 * Defines the LifeService message payloads as plain data holders: two EventPayload classes, one
 * InstructionPayload class, a nested FlightInfo value and a click-type enum. Each payload class is
 * tagged by @NamespaceName with the "LifeService" namespace and its own name. Every setter returns
 * this, so calls can be chained. Optional fields start as Optional.empty(), so a value appears
 * only after its setter runs. The @Required click_type stays null until a constructor or setter
 * supplies it. UploadLifeInfo nests a FlightInfo, and its click type is a LifeServiceClickType
 * whose numeric id is kept apart from the constant's ordinal.
 */
package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

public class LifeService {
    @NamespaceName(name = "UploadLifeInfo", namespace = "LifeService")
    public static class UploadLifeInfo implements EventPayload {

        /**
         * 用户点击的「生活服务」类型
         */
        @Required
        private LifeServiceClickType click_type;
        /**
         * 航班信息
         */
        private Optional<FlightInfo> flight_info = Optional.empty();

        /**
         * The no-argument form leaves click_type null until setClickType is called; the
         * one-argument constructor below sets it up front.
         */
        public UploadLifeInfo() {
        }

        public UploadLifeInfo(LifeServiceClickType click_type) {
            this.click_type = click_type;
        }

        @Required
        public LifeServiceClickType getClickType() {
            return click_type;
        }

        public Optional<FlightInfo> getFlightInfo() {
            return flight_info;
        }

        @Required
        public UploadLifeInfo setClickType(LifeServiceClickType click_type) {
            this.click_type = click_type;
            return this;
        }

        /**
         * Replaces any earlier flight value by wrapping the argument with Optional.ofNullable, so
         * getFlightInfo hands back the wrapper rather than the FlightInfo itself.
         */
        public UploadLifeInfo setFlightInfo(FlightInfo flight_info) {
            this.flight_info = Optional.ofNullable(flight_info);
            return this;
        }

    }

    @NamespaceName(name = "UploadAlipayStatus", namespace = "LifeService")
    public static class UploadAlipayStatus implements EventPayload {
        private Optional<Integer> code = Optional.empty();
        private Optional<String> message = Optional.empty();

        /**
         * A bare int argument such as setCode(7) binds to this deprecated overload, because an
         * exact int match is chosen before boxing is considered. It boxes the value and stores it
         * just as the Integer overload does.
         */
        @Deprecated
        public UploadAlipayStatus setCode(int code) {
            this.code = Optional.ofNullable(code);
            return this;
        }

        /**
         * This overload is chosen for boxed Integer values and for a literal null, since null
         * cannot convert to int.
         */
        public UploadAlipayStatus setCode(Integer code) {
            this.code = Optional.ofNullable(code);
            return this;
        }

        public Optional<Integer> getCode() {
            return code;
        }

        public Optional<String> getMessage() {
            return message;
        }

        public UploadAlipayStatus setMessage(String message) {
            this.message = Optional.ofNullable(message);
            return this;
        }

    }

    @NamespaceName(name = "GetAlipayStatus", namespace = "LifeService")
    public static class GetAlipayStatus implements InstructionPayload {
        private Optional<String> operation_type = Optional.empty();
        /**
         * Holds an arbitrary Jackson JSON object tree rather than a value bound to a typed class.
         */
        private Optional<ObjectNode> request_data = Optional.empty();
        private Optional<String> license_plate = Optional.empty();

        public Optional<String> getLicensePlate() {
            return license_plate;
        }

        public Optional<String> getOperationType() {
            return operation_type;
        }

        public Optional<ObjectNode> getRequestData() {
            return request_data;
        }

        public GetAlipayStatus setLicensePlate(String license_plate) {
            this.license_plate = Optional.ofNullable(license_plate);
            return this;
        }

        public GetAlipayStatus setOperationType(String operation_type) {
            this.operation_type = Optional.ofNullable(operation_type);
            return this;
        }

        public GetAlipayStatus setRequestData(ObjectNode request_data) {
            this.request_data = Optional.ofNullable(request_data);
            return this;
        }
    }

    /**
     * 航班信息
     */
    public static class FlightInfo {
        /**
         * 航班名字
         */
        private Optional<String> name = Optional.empty();
        /**
         * 起飞或降落时间
         */
        private Optional<String> time = Optional.empty();
        /**
         * 起飞地 e.g "北京"
         */
        private Optional<String> departure = Optional.empty();
        /**
         * 到达地 e.g "上海"
         */
        private Optional<String> arrival = Optional.empty();

        public Optional<String> getArrival() {
            return arrival;
        }

        public Optional<String> getDeparture() {
            return departure;
        }

        public Optional<String> getName() {
            return name;
        }

        public Optional<String> getTime() {
            return time;
        }

        /**
         * Each setter replaces only its own field and returns this, so a FlightInfo can be filled
         * in one chained expression such as new FlightInfo().setName(n).setTime(t).
         */
        public FlightInfo setArrival(String arrival) {
            this.arrival = Optional.ofNullable(arrival);
            return this;
        }

        public FlightInfo setDeparture(String departure) {
            this.departure = Optional.ofNullable(departure);
            return this;
        }

        public FlightInfo setName(String name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public FlightInfo setTime(String time) {
            this.time = Optional.ofNullable(time);
            return this;
        }
    }

    /**
     * Each constant carries an explicit id that is one less than its ordinal: UNKNOWN has ordinal
     * 0 but id -1, and FLIGHT_INFO_ANSWER has ordinal 1 but id 0. Code that needs the numeric id
     * must call getId rather than ordinal().
     */
    public enum LifeServiceClickType {
        /**
         * Jackson maps an unrecognized name to UNKNOWN when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled; otherwise such input fails to
         * deserialize.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        FLIGHT_INFO_ANSWER(0);
        ;

        private int id;

        LifeServiceClickType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
