/*
 * Pairs a message type with its text; Lombok generates accessors and constructor.
 */
package com.example.todolist.common;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class OpMsg {
	private String  msgType;
	private String  msgText;
	 
}
