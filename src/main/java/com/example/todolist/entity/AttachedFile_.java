/*
 * Static JPA metamodel for AttachedFile, exposing its five attributes as name strings and as typed
 * handles that the JPA provider fills in at startup.
 */
package com.example.todolist.entity;

import jakarta.persistence.metamodel.EntityType;
import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(AttachedFile.class)
public abstract class AttachedFile_ {
	/**
	 * The constants work even before the metamodel is initialised, for example in
	 * root.get(AttachedFile_.NOTE).
	 */
	public static final String ID = "id";
	public static final String TODO_ID = "todoId";
	public static final String FILE_NAME = "fileName";
	public static final String CREATE_TIME = "createTime";
	public static final String NOTE = "note";

	public static volatile EntityType<AttachedFile> class_;
	public static volatile SingularAttribute<AttachedFile, Integer> id;
	public static volatile SingularAttribute<AttachedFile, Integer> todoId;
	public static volatile SingularAttribute<AttachedFile, String> fileName;
	public static volatile SingularAttribute<AttachedFile, String> createTime;
	public static volatile SingularAttribute<AttachedFile, String> note;
}
