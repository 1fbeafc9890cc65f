/*
 * Carries one entity type value of type T as the fallback intent and converts it to and from JSON.
 * The outer read passes the whole node to IntentUtils.readEntityType and stores the result, and
 * write passes the stored value to IntentUtils.writeEntityType. Every nested class is a field-less
 * EntityType: its static read ignores its node and returns a new instance, and its static write
 * ignores its argument and returns a new empty object node from IntentUtils.objectMapper. The
 * entity type can be set through the constructor or through setEntityType, and entityType and
 * getEntityType both read that same field.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * 默认Intent，没有识别到任何意图时被使用
 **/
public class UnknownIntent<T extends EntityType> extends IntentionEntity<T, general> {

  @Required
  private T entity_type;

  /**
   * Returns a raw UnknownIntent, so callers get no compile-time check of which EntityType it
   * holds. Every checked exception declared here comes from the IntentUtils call and passes
   * through unchanged.
   */
  public static UnknownIntent read(JsonNode node, Optional<String> logId)
    throws InvocationTargetException, NoSuchMethodException,
    IllegalAccessException, JsonProcessingException {
    // The label "UnknownIntent" and logId are passed along with the node. Whatever readEntityType
    // returns, including null, becomes entity_type without any check here.
    return new UnknownIntent<>(
      IntentUtils.readEntityType(node, "UnknownIntent", logId));
  }

  /**
   * Reads the private field directly, so a null value throws NullPointerException before
   * IntentUtils is reached.
   */
  public static JsonNode write(UnknownIntent value)
    throws InvocationTargetException, NoSuchMethodException,
    IllegalAccessException {
    // The cast succeeds only when writeEntityType yields an ObjectNode; any other JsonNode subtype
    // fails here with ClassCastException. The result is then returned under the wider JsonNode
    // type.
    return (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
  }

  /**
   * Returns the same field as getEntityType, so the two always agree; this implements the
   * entityType declared by the IntentionEntity supertype.
   */
  @Override
  public T entityType() {
    return entity_type;
  }

  /**
   * Leaves entity_type null. Call setEntityType before write, or write's result depends on how
   * writeEntityType handles null.
   */
  public UnknownIntent() {
  }

  /**
   * Stores the given reference as is; passing null gives the same state as the no-arg constructor.
   */
  public UnknownIntent(T entityType) {
    this.entity_type = entityType;
  }

  /**
   * Bean-style accessor for the same field that entityType returns.
   */
  @Required
  public T getEntityType() {
    return entity_type;
  }

  /**
   * Returns this so calls can be chained, as in new UnknownIntent<>().setEntityType(new
   * weather()). The raw return type drops T from the rest of the chain.
   */
  @Required
  public UnknownIntent setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  /**
   * 天气。获取天气信息，如明天天气、西安天气之类的
   */
  public static class weather implements EntityType {

    /**
     * The node is never read, so any node, including null, yields a fresh weather with no state to
     * fill.
     */
    public static weather read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new weather();
    }

    /**
     * The value is never read, so null is accepted. Each call builds a new empty node, so a caller
     * can add fields to it without affecting any other result.
     */
    public static ObjectNode write(weather value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 语音指令。让引擎输出额外的回复语音内容的控制指令
   */
  public static class voice implements EntityType {

    /**
     * voice has no fields, so there is nothing to pull from the node and no input can make this
     * reader fail.
     */
    public static voice read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new voice();
    }

    /**
     * Writing any voice gives {}, and reading {} back gives a new voice. The two are not equal,
     * because voice has no equals of its own and Object.equals compares identity.
     */
    public static ObjectNode write(voice value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 视频。视频推荐和播放等
   */
  public static class video implements EntityType {

    /**
     * Constructing video throws none of the declared checked exceptions; they exist only in the
     * signature.
     */
    public static video read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new video();
    }

    /**
     * The empty node comes from IntentUtils.objectMapper, the same mapper every nested writer here
     * uses.
     */
    public static ObjectNode write(video value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 交通票务。票务查询、预订等
   */
  public static class transportTicket implements EntityType {

    /**
     * A transportTicket read from JSON and one built with new differ only in identity.
     */
    public static transportTicket read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new transportTicket();
    }

    /**
     * The output does not show which entity type produced it: writing a transportTicket and
     * writing a video both give {}.
     */
    public static ObjectNode write(transportTicket value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 翻译。如“把你好用英语说”
   */
  public static class translation implements EntityType {

    /**
     * Because the node is ignored, even a non-object node such as a JSON array still produces a
     * translation.
     */
    public static translation read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new translation();
    }

    /**
     * The declared return type is ObjectNode rather than JsonNode, so a caller can add fields
     * without a cast.
     */
    public static ObjectNode write(translation value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 时间。如现在几点、明天星期几之类与时间有关的
   */
  public static class time implements EntityType {

    /**
     * time has no fields, so any content in the node is dropped here.
     */
    public static time read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new time();
    }

    /**
     * Each call allocates a new node, so two writes of time never share an instance.
     */
    public static ObjectNode write(time value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 系统控制。终端的控制指令
   */
  public static class systemControl implements EntityType {

    /**
     * A systemControl read this way is never equal to another instance, because equality falls
     * back to identity.
     */
    public static systemControl read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new systemControl();
    }

    /**
     * Writing null and writing a systemControl both give {}, because the argument is unused.
     */
    public static ObjectNode write(systemControl value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 股票。查询股票信息，如股票走势、股票今天收盘价格等
   */
  public static class stock implements EntityType {

    /**
     * An input such as {"x":1} still returns a plain stock; the field is neither checked nor kept.
     */
    public static stock read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new stock();
    }

    /**
     * The resulting {} has no fields, whatever stock instance is passed in.
     */
    public static ObjectNode write(stock value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 车站、港口等信息查询相关。如高铁时间等
   */
  public static class station implements EntityType {

    /**
     * No code branches on the node's type or size, so an empty, missing or malformed node cannot
     * make this reader throw.
     */
    public static station read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new station();
    }

    /**
     * Builds the node with the shared mapper's createObjectNode, giving an object with zero
     * fields.
     */
    public static ObjectNode write(station value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 体育相关，如世界杯赛程等
   */
  public static class sport implements EntityType {

    /**
     * Reading loses nothing only because sport declares no fields that could be lost.
     */
    public static sport read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new sport();
    }

    /**
     * The sport argument is never dereferenced, so passing null gives {} instead of a
     * NullPointerException.
     */
    public static ObjectNode write(sport value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 歌单。如听周杰伦的歌一类的
   */
  public static class songlist implements EntityType {

    /**
     * Each call constructs a new songlist; instances are never cached or shared between reads.
     */
    public static songlist read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new songlist();
    }

    /**
     * Round trip: write(new songlist()) gives {}, and read of that {} gives another songlist with
     * the same empty state.
     */
    public static ObjectNode write(songlist value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 购物相关。查物流等问题之类的
   */
  public static class shopping implements EntityType {

    /**
     * The declared JsonProcessingException never arises here, because the node is not parsed.
     */
    public static shopping read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new shopping();
    }

    /**
     * Returns a mutable ObjectNode owned by the caller; changing it does not affect later writes.
     */
    public static ObjectNode write(shopping value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 搜索。如海怪引起的赤潮等
   */
  public static class search implements EntityType {

    /**
     * Produces a field-less search; none of the node's content is carried over.
     */
    public static search read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new search();
    }

    /**
     * Like every nested writer here, the output is {} no matter which search is given.
     */
    public static ObjectNode write(search value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 限行、禁购相关
   */
  public static class restriction implements EntityType {

    /**
     * Any node gives a restriction, so this reader cannot reject input meant for another entity
     * type.
     */
    public static restriction read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new restriction();
    }

    /**
     * The returned node starts empty; size() on it is 0.
     */
    public static ObjectNode write(restriction value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 复述用户说的，如“你再说一次”
   */
  public static class repeatme implements EntityType {

    /**
     * repeatme holds no state, so the node it is read from makes no difference.
     */
    public static repeatme read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new repeatme();
    }

    /**
     * A null repeatme still gives {}, because the argument is not used.
     */
    public static ObjectNode write(repeatme value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 食谱相关
   */
  public static class recipe implements EntityType {

    /**
     * Creates a fresh recipe on every call, even for identical nodes.
     */
    public static recipe read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new recipe();
    }

    /**
     * The output is the same empty object for every recipe, so serialization cannot tell two
     * recipes apart.
     */
    public static ObjectNode write(recipe value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * QABot 知识库。如生物的属性通性等
   */
  public static class qabot implements EntityType {

    /**
     * The node is ignored, so reading null or {} both return a new qabot.
     */
    public static qabot read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new qabot();
    }

    /**
     * None of the declared checked exceptions is thrown by creating the empty node here.
     */
    public static ObjectNode write(qabot value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 播放控制。播放控制的指令
   */
  public static class playControl implements EntityType {

    /**
     * A field-less playControl; any fields in the node are discarded.
     */
    public static playControl read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new playControl();
    }

    /**
     * The argument is unused, so playControl output is {} even for null.
     */
    public static ObjectNode write(playControl value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 图片。图片查看和搜索等涉及到图片展示的
   */
  public static class picture implements EntityType {

    /**
     * Returns a new picture regardless of the node's shape or content.
     */
    public static picture read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new picture();
    }

    /**
     * Each call returns its own empty node, which is safe to fill or modify in place.
     */
    public static ObjectNode write(picture value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 打电话。打电话等的控制指令
   */
  public static class phoneCall implements EntityType {

    /**
     * phoneCall has no fields, so nothing in the node can be validated or stored.
     */
    public static phoneCall read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new phoneCall();
    }

    /**
     * Writing a phoneCall gives {}, the same as writing any other nested entity type.
     */
    public static ObjectNode write(phoneCall value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 名人相关。如名人的职业等相关
   */
  public static class person implements EntityType {

    /**
     * The node is never consulted, so an unexpected field in the input cannot cause a failure
     * here.
     */
    public static person read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new person();
    }

    /**
     * The output has zero fields, and the person argument may be null.
     */
    public static ObjectNode write(person value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 新闻。如今日头条之类
   */
  public static class news implements EntityType {

    /**
     * Every call yields a distinct news instance that is not equal to any earlier one.
     */
    public static news read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new news();
    }

    /**
     * Builds the empty node from IntentUtils.objectMapper without reading value.
     */
    public static ObjectNode write(news value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 音乐以及音乐控制，如 播放薛之谦的天敌 等
   */
  public static class music implements EntityType {

    /**
     * music declares no fields, so the reader has nothing to map from the node.
     */
    public static music read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new music();
    }

    /**
     * Writing then reading music gives back a new instance, not the same object.
     */
    public static ObjectNode write(music value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * IOT：物联网控制命令
   */
  public static class miot implements EntityType {

    /**
     * Any node, including null, produces a new miot.
     */
    public static miot read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new miot();
    }

    /**
     * Always a new {}; the miot passed in is not inspected.
     */
    public static ObjectNode write(miot value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * IM聊天。聊天相关意图
   */
  public static class michat implements EntityType {

    /**
     * The node is ignored, so two different inputs both give equivalent empty michat instances.
     */
    public static michat read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new michat();
    }

    /**
     * Null is accepted as value; the result is still an empty object node.
     */
    public static ObjectNode write(michat value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 医疗。如关于怀孕的一系列知识等
   */
  public static class medical implements EntityType {

    /**
     * Constructing medical cannot throw the declared checked exceptions.
     */
    public static medical read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new medical();
    }

    /**
     * The output is {} for any medical, so no per-instance data reaches the JSON.
     */
    public static ObjectNode write(medical value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 地图。地图的控制指令
   */
  public static class map implements EntityType {

    /**
     * A new map with no state is returned however the node looks.
     */
    public static map read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new map();
    }

    /**
     * A fresh ObjectNode is created on each call rather than shared between calls.
     */
    public static ObjectNode write(map value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 彩票。如速7开奖结果
   */
  public static class lottery implements EntityType {

    /**
     * Field-less, so an input like {"draw":7} still returns a plain lottery.
     */
    public static lottery read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new lottery();
    }

    /**
     * The value is unused; the result is an empty object node.
     */
    public static ObjectNode write(lottery value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 旅游、美食、住宿等信息查询相关
   */
  public static class leisurefood implements EntityType {

    /**
     * The node is not read, so even a null node yields a new leisurefood.
     */
    public static leisurefood read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new leisurefood();
    }

    /**
     * Two writes give two separate but identical {} nodes.
     */
    public static ObjectNode write(leisurefood value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 讲笑话。讲笑话和绕口令等
   */
  public static class joke implements EntityType {

    /**
     * joke has no fields to fill from the node.
     */
    public static joke read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new joke();
    }

    /**
     * The output has no fields, whichever joke is passed, null included.
     */
    public static ObjectNode write(joke value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 帮助、能力，能做什么，如你能干啥
   */
  public static class help implements EntityType {

    /**
     * Any input yields a new help; nothing is parsed, so nothing can fail.
     */
    public static help read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new help();
    }

    /**
     * The empty node comes from the shared mapper, and value is never dereferenced.
     */
    public static ObjectNode write(help value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 游戏。如玩阴阳师等
   */
  public static class game implements EntityType {

    /**
     * Each call returns a distinct game, never a cached one.
     */
    public static game read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new game();
    }

    /**
     * Writing any game gives {}.
     */
    public static ObjectNode write(game value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 传统节日以及风俗，如 十一国庆节
   */
  public static class folkcustom implements EntityType {

    /**
     * The node's content is dropped because folkcustom declares no fields.
     */
    public static folkcustom read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new folkcustom();
    }

    /**
     * A null folkcustom still gives {}.
     */
    public static ObjectNode write(folkcustom value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 查手机。找手机类的
   */
  public static class findphone implements EntityType {

    /**
     * Returns a new findphone whatever the node contains.
     */
    public static findphone read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new findphone();
    }

    /**
     * The returned node is the caller's to change; it starts with zero fields.
     */
    public static ObjectNode write(findphone value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 词典，如“charm是什么意思”
   */
  public static class dictionary implements EntityType {

    /**
     * dictionary stores no fields, so any words or text in the node are not kept.
     */
    public static dictionary read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new dictionary();
    }

    /**
     * The output is identical for every dictionary, so no per-instance data reaches the JSON.
     */
    public static ObjectNode write(dictionary value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 星座和占卜。如巨蟹座和狮子座的恋爱指数等
   */
  public static class constellation implements EntityType {

    /**
     * Any node, including a missing one passed as null, yields a new constellation.
     */
    public static constellation read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new constellation();
    }

    /**
     * The argument is never read; the result is always a new {}.
     */
    public static ObjectNode write(constellation value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 作曲作词。音乐创作等
   */
  public static class composition implements EntityType {

    /**
     * Nothing in the node is parsed, so JsonProcessingException never comes from this body.
     */
    public static composition read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new composition();
    }

    /**
     * Writing composition gives the same {} that every other nested type here writes.
     */
    public static ObjectNode write(composition value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 通用属性控制
   */
  public static class commonControl implements EntityType {

    /**
     * commonControl has no fields, so reading keeps nothing from the node.
     */
    public static commonControl read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new commonControl();
    }

    /**
     * The value may be null; an empty object node is returned either way.
     */
    public static ObjectNode write(commonControl value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 相机。打开拍照切换镜头等
   */
  public static class camera implements EntityType {

    /**
     * Creates a new camera on each call, ignoring the node.
     */
    public static camera read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new camera();
    }

    /**
     * Each call yields its own empty node, so callers never share output.
     */
    public static ObjectNode write(camera value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 百科。名人百科、短语百科等搜索
   */
  public static class baike implements EntityType {

    /**
     * Every baike read is a distinct instance, not equal to any other, because equality is
     * identity.
     */
    public static baike read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new baike();
    }

    /**
     * The baike passed in does not shape the output, which is {}.
     */
    public static ObjectNode write(baike value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 车辆，某品牌的车怎么样等
   */
  public static class auto implements EntityType {

    /**
     * The node is ignored, so a node meant for another entity type still produces an auto.
     */
    public static auto read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new auto();
    }

    /**
     * Returns an object node with zero fields, whatever auto or null is given.
     */
    public static ObjectNode write(auto value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 景点。查景点相关的
   */
  public static class attraction implements EntityType {

    /**
     * attraction is field-less; any content in the node is dropped.
     */
    public static attraction read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new attraction();
    }

    /**
     * The output cannot carry attraction data because the class has none.
     */
    public static ObjectNode write(attraction value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 数学计算。如1+1之类的口算
   */
  public static class arith implements EntityType {

    /**
     * An input like {"expr":"1+1"} still gives a plain arith; nothing is evaluated or kept.
     */
    public static arith read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new arith();
    }

    /**
     * Always a fresh {}; the arith argument is unused.
     */
    public static ObjectNode write(arith value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 应用程序的控制，打开观察者之类的
   */
  public static class appControl implements EntityType {

    /**
     * Any node yields a new appControl; no field of the node is looked at.
     */
    public static appControl read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new appControl();
    }

    /**
     * Writing null or an appControl both produce an empty object node.
     */
    public static ObjectNode write(appControl value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 古诗。如念一首长恨歌等
   */
  public static class ancientPoem implements EntityType {

    /**
     * ancientPoem has no fields, so the node's content has nowhere to go.
     */
    public static ancientPoem read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new ancientPoem();
    }

    /**
     * Two calls give two separate empty nodes from the shared mapper.
     */
    public static ObjectNode write(ancientPoem value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 闹钟。关于闹钟的控制指令
   */
  public static class alarm implements EntityType {

    /**
     * Returns a new alarm for any node, null included.
     */
    public static alarm read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException,
      NoSuchMethodException, IllegalAccessException {
      // empty
      return new alarm();
    }

    /**
     * The output is {} for every alarm, so no per-instance data reaches the JSON.
     */
    public static ObjectNode write(alarm value)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
      // empty
      return IntentUtils.objectMapper.createObjectNode();
    }
  }
}
