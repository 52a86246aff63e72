/*
 * Static JPA metamodel for Account, giving type-checked attribute handles and attribute-name
 * strings for criteria queries and sorting.
 */
package com.example.todolist.entity;

import jakarta.persistence.metamodel.EntityType;
import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Account.class)
public abstract class Account_ {
	/**
	 * The string constants are usable at any time, while the volatile fields below stay null until
	 * the JPA provider fills them when the persistence unit starts.
	 */
	public static final String ID = "id";
	public static final String LOGIN_ID = "loginId";
	public static final String NAME = "name";
	public static final String PASSWORD = "password";

	public static volatile EntityType<Account> class_;
	public static volatile SingularAttribute<Account, Integer> id;
	public static volatile SingularAttribute<Account, String> loginId;
	public static volatile SingularAttribute<Account, String> name;
	public static volatile SingularAttribute<Account, String> password;
}
