/*
 * Search option groups as the server sends them. Language and age choices use EditListB, while
 * country and sex use EditListSexB with numeric ids. Each group carries its own limit on how many
 * may be chosen.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.EditListB;

/** The search screen's option groups. */
public class SearchOptionB extends BaseProtocol {
	private static final long serialVersionUID = 1L;
	private ItemoptionB<EditListB> language_options;
	private ItemoptionB<EditListSexB> country_id_options;
	private ItemoptionB<EditListB> age_options;
	private ItemoptionB<EditListSexB> sex_options;

	public ItemoptionB<EditListB> getLanguage_options() {
		return language_options;
	}

	public ItemoptionB<EditListSexB> getCountry_id_options() {
		return country_id_options;
	}

	public ItemoptionB<EditListB> getAge_options() {
		return age_options;
	}

	public ItemoptionB<EditListSexB> getSex_options() {
		return sex_options;
	}
}
