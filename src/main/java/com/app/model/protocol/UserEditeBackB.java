/*
 * Profile-editor answer holding the user's current values, each multi-choice field as display text
 * plus a matching _ids string, along with an option group for each field. Everything is private
 * and read through getters. Sex and country options use EditListSexB with numeric ids, and the
 * rest use EditListB.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.EditListB;

/** The profile editor's data: the user's values, their ids and the option groups. */
public class UserEditeBackB extends BaseProtocol {
	private static final long serialVersionUID = 1L;
	/**
	 * Groups with numeric ids, where each choice is an EditListSexB.
	 */
	private ItemoptionB<EditListSexB> sex_options, country_id_options;
	/**
	 * Text-option groups, one per editable multi-choice field, each with its own limit.
	 */
	private ItemoptionB<EditListB> sexual_orientation_options, purpose_options, interests_options,
			marriage_options, speaking_options, industry_options, characters_options, constellation_options,
			foods_options, sports_options, musics_options, opposites_options;
	/**
	 * Most choice fields come twice: the text shown to the user and an _ids string of the chosen
	 * options. custom_interests and custom_tags have no ids.
	 */
	private String id, sex_text, nickname, birthday, country, region, monologue, often_regions,
			marriage, marriage_ids, speaking, speaking_ids, purpose, purpose_ids, sexual_orientation,
			sexual_orientation_ids, language, language_ids, interests, interests_ids, custom_interests,
			industry, industry_ids, characters, characters_ids, constellation, constellation_ids, foods,
			foods_ids, sports, sports_ids, musics, musics_ids, opposites, opposites_ids, custom_tags;
	/**
	 * Plain ints that stay 0 when never set.
	 */
	private int height, weight;

	public ItemoptionB<EditListSexB> getSex_options() {
		return sex_options;
	}

	public ItemoptionB<EditListSexB> getCountry_id_options() {
		return country_id_options;
	}

	public ItemoptionB<EditListB> getSexual_orientation_options() {
		return sexual_orientation_options;
	}

	public ItemoptionB<EditListB> getPurpose_options() {
		return purpose_options;
	}

	public ItemoptionB<EditListB> getInterests_options() {
		return interests_options;
	}

	public ItemoptionB<EditListB> getMarriage_options() {
		return marriage_options;
	}

	public ItemoptionB<EditListB> getSpeaking_options() {
		return speaking_options;
	}

	public ItemoptionB<EditListB> getIndustry_options() {
		return industry_options;
	}

	public ItemoptionB<EditListB> getCharacters_options() {
		return characters_options;
	}

	public ItemoptionB<EditListB> getConstellation_options() {
		return constellation_options;
	}

	public ItemoptionB<EditListB> getFoods_options() {
		return foods_options;
	}

	public ItemoptionB<EditListB> getSports_options() {
		return sports_options;
	}

	public ItemoptionB<EditListB> getMusics_options() {
		return musics_options;
	}

	public ItemoptionB<EditListB> getOpposites_options() {
		return opposites_options;
	}

	/**
	 * The user's id as a string, like UserDetailP.id.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sex comes as text only. Its numeric choices sit in sex_options.
	 */
	public String getSex_text() {
		return sex_text;
	}

	public String getNickname() {
		return nickname;
	}

	/**
	 * The birthday stays a string, and nothing here derives an age from it.
	 */
	public String getBirthday() {
		return birthday;
	}

	/**
	 * Country comes as text. Its numeric choices sit in country_id_options, and there is no
	 * country ids string.
	 */
	public String getCountry() {
		return country;
	}

	public String getRegion() {
		return region;
	}

	public String getMonologue() {
		return monologue;
	}

	public String getOften_regions() {
		return often_regions;
	}

	public String getMarriage() {
		return marriage;
	}

	public String getMarriage_ids() {
		return marriage_ids;
	}

	public String getSpeaking() {
		return speaking;
	}

	public String getSpeaking_ids() {
		return speaking_ids;
	}

	public String getPurpose() {
		return purpose;
	}

	public String getPurpose_ids() {
		return purpose_ids;
	}

	public String getSexual_orientation() {
		return sexual_orientation;
	}

	public String getSexual_orientation_ids() {
		return sexual_orientation_ids;
	}

	/**
	 * Language has a value and ids but no option group in this class.
	 */
	public String getLanguage() {
		return language;
	}

	public String getLanguage_ids() {
		return language_ids;
	}

	/**
	 * Interests pair with interests_options, and custom_interests holds free text beside them.
	 */
	public String getInterests() {
		return interests;
	}

	public String getInterests_ids() {
		return interests_ids;
	}

	public String getCustom_interests() {
		return custom_interests;
	}

	public String getIndustry() {
		return industry;
	}

	public String getIndustry_ids() {
		return industry_ids;
	}

	public String getCharacters() {
		return characters;
	}

	public String getCharacters_ids() {
		return characters_ids;
	}

	public String getConstellation() {
		return constellation;
	}

	public String getConstellation_ids() {
		return constellation_ids;
	}

	public String getFoods() {
		return foods;
	}

	public String getFoods_ids() {
		return foods_ids;
	}

	public String getSports() {
		return sports;
	}

	public String getSports_ids() {
		return sports_ids;
	}

	public String getMusics() {
		return musics;
	}

	public String getMusics_ids() {
		return musics_ids;
	}

	public String getOpposites() {
		return opposites;
	}

	public String getOpposites_ids() {
		return opposites_ids;
	}

	/**
	 * Free-form tags with no option group or ids to match.
	 */
	public String getCustom_tags() {
		return custom_tags;
	}

	public int getHeight() {
		return height;
	}

	public int getWeight() {
		return weight;
	}
}
