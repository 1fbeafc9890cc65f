/*
 * Holds one entity-linking result as plain fields with chaining setters: required kg_id, mention
 * and title strings, and optional tags, len, offset, rank_score and desc. No JSON reading or
 * writing is done here. Each optional field starts empty, and each setter returns this.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.util.List;

public class EntityLinkingInfo {
  @Required
  private String kg_id;

  @Required
  public String getKgId() {
    return this.kg_id;
  }

  @Required
  public EntityLinkingInfo setKgId(String v) {
    this.kg_id = v;
    return this;
  }

  private Optional<List<String>> kg_tags = Optional.empty();

  public Optional<List<String>> getKgTags() {
    return this.kg_tags;
  }

  public EntityLinkingInfo setKgTags(List<String> v) {
    this.kg_tags = Optional.ofNullable(v);
    return this;
  }

  /**
   * A list of lists, kept as setMiTags receives it, with no check on its shape.
   */
  private Optional<List<List<String>>> mi_tags = Optional.empty();

  public Optional<List<List<String>>> getMiTags() {
    return this.mi_tags;
  }

  public EntityLinkingInfo setMiTags(List<List<String>> v) {
    this.mi_tags = Optional.ofNullable(v);
    return this;
  }

  @Required
  private String mention;

  @Required
  public String getMention() {
    return this.mention;
  }

  @Required
  public EntityLinkingInfo setMention(String v) {
    this.mention = v;
    return this;
  }

  private Optional<Integer> len = Optional.empty();

  public Optional<Integer> getLen() {
    return this.len;
  }

  /**
   * The int argument is boxed, so after this call len is always present and no setter makes it
   * empty again. setOffset and setRankScore behave the same way.
   */
  public EntityLinkingInfo setLen(int v) {
    this.len = Optional.ofNullable(v);
    return this;
  }

  private Optional<Integer> offset = Optional.empty();

  public Optional<Integer> getOffset() {
    return this.offset;
  }

  public EntityLinkingInfo setOffset(int v) {
    this.offset = Optional.ofNullable(v);
    return this;
  }

  @Required
  private String title;

  @Required
  public String getTitle() {
    return this.title;
  }

  @Required
  public EntityLinkingInfo setTitle(String v) {
    this.title = v;
    return this;
  }

  private Optional<Double> rank_score = Optional.empty();

  public Optional<Double> getRankScore() {
    return this.rank_score;
  }

  public EntityLinkingInfo setRankScore(double v) {
    this.rank_score = Optional.ofNullable(v);
    return this;
  }

  private Optional<String> desc = Optional.empty();

  public Optional<String> getDesc() {
    return this.desc;
  }

  public EntityLinkingInfo setDesc(String v) {
    this.desc = Optional.ofNullable(v);
    return this;
  }

  public EntityLinkingInfo() {
  }

  /**
   * The arguments come in the order title, mention, kg_id, which is not the order the fields are
   * declared. The optional fields stay empty.
   */
  public EntityLinkingInfo(String title, String mention, String kg_id) {
    this.title = title;
    this.mention = mention;
    this.kg_id = kg_id;
  }
}
