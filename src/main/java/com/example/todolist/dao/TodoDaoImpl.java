package com.example.todolist.dao;

import com.example.todolist.common.Utils;
import com.example.todolist.entity.Todo;
import com.example.todolist.form.TodoQuery;

import jakarta.persistence.EntityManager;
import jakarta.persistence.TypedQuery;
import jakarta.persistence.criteria.CriteriaBuilder;
import jakarta.persistence.criteria.CriteriaQuery;
import jakarta.persistence.criteria.Predicate;
import jakarta.persistence.criteria.Root;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Repository;

@Repository
@RequiredArgsConstructor
public class TodoDaoImpl implements TodoDao {
	private final EntityManager entityManager;

	// JPQLによる検索: 指定された条件だけで絞り込む
	@Override
	public List<Todo> findByJPQL(TodoQuery todoQuery) {
		// "1 = 1" lets every optional condition start with " and", whichever of them are present.
		StringBuilder sb = new StringBuilder("select t from Todo t where 1 = 1");
		Map<String, Object> params = new HashMap<>();
		if (todoQuery.getTitle().length() > 0) {
			sb.append(" and t.title like :title");
			// Wrapping the title in % gives a contains match. For example, "会議" matches "DAO検索
			// 会議".
			params.put("title", "%" + todoQuery.getTitle() + "%");
		}
		if (todoQuery.getImportance() != -1) {
			sb.append(" and t.importance = :importance");
			params.put("importance", todoQuery.getImportance());
		}
		if (todoQuery.getUrgency() != -1) {
			sb.append(" and t.urgency = :urgency");
			params.put("urgency", todoQuery.getUrgency());
		}
		// Both deadline bounds are inclusive. A blank or invalid date string drops that bound
		// instead of failing.
		if (Utils.isValidDateFormat(todoQuery.getDeadlineFrom())) {
			sb.append(" and t.deadline >= :deadlineFrom");
			params.put("deadlineFrom", Utils.str2date(todoQuery.getDeadlineFrom()));
		}
		if (Utils.isValidDateFormat(todoQuery.getDeadlineTo())) {
			sb.append(" and t.deadline <= :deadlineTo");
			params.put("deadlineTo", Utils.str2date(todoQuery.getDeadlineTo()));
		}
		if (todoQuery.getDone().length() > 0) {
			sb.append(" and t.done = :done");
			params.put("done", todoQuery.getDone());
		}
		sb.append(" order by t.id");

		TypedQuery<Todo> query = entityManager.createQuery(sb.toString(), Todo.class);
		// Parameters are bound only after the string is complete, because each name must appear in
		// the query text for setParameter to accept it.
		params.forEach(query::setParameter);
		return query.getResultList();
	}

	// Criteria APIによる検索: ownerIdのTodoから、指定されたページを返す
	@Override
	public Page<Todo> findByCriteria(TodoQuery todoQuery, Integer ownerId, Pageable pageable) {
		CriteriaBuilder builder = entityManager.getCriteriaBuilder();
		CriteriaQuery<Todo> query = builder.createQuery(Todo.class);
		Root<Todo> root = query.from(Todo.class);
		query.select(root).where(conditions(builder, root, todoQuery, ownerId)).orderBy(builder.asc(root.get("id")));
		// The offset is page number times size, so page 1 of size 2 starts at row 2. The cast
		// narrows it to int.
		List<Todo> list = entityManager.createQuery(query)
				.setFirstResult((int) pageable.getOffset())
				.setMaxResults(pageable.getPageSize())
				.getResultList();

		// 全件数
		CriteriaQuery<Long> countQuery = builder.createQuery(Long.class);
		// The count query needs its own root, so conditions is called again to build predicates
		// against countRoot.
		Root<Todo> countRoot = countQuery.from(Todo.class);
		countQuery.select(builder.count(countRoot)).where(conditions(builder, countRoot, todoQuery, ownerId));
		return new PageImpl<>(list, pageable, entityManager.createQuery(countQuery).getSingleResult());
	}

	private Predicate[] conditions(CriteriaBuilder builder, Root<Todo> root, TodoQuery todoQuery, Integer ownerId) {
		List<Predicate> predicates = new ArrayList<>();
		// The owner condition is always present. The optional ones are added after it.
		predicates.add(builder.equal(root.get("ownerId"), ownerId));
		if (todoQuery.getTitle().length() > 0) {
			predicates.add(builder.like(root.get("title"), "%" + todoQuery.getTitle() + "%"));
		}
		if (todoQuery.getImportance() != -1) {
			predicates.add(builder.equal(root.get("importance"), todoQuery.getImportance()));
		}
		if (todoQuery.getUrgency() != -1) {
			predicates.add(builder.equal(root.get("urgency"), todoQuery.getUrgency()));
		}
		if (Utils.isValidDateFormat(todoQuery.getDeadlineFrom())) {
			predicates.add(builder.greaterThanOrEqualTo(root.get("deadline"), Utils.str2date(todoQuery.getDeadlineFrom())));
		}
		if (Utils.isValidDateFormat(todoQuery.getDeadlineTo())) {
			predicates.add(builder.lessThanOrEqualTo(root.get("deadline"), Utils.str2date(todoQuery.getDeadlineTo())));
		}
		if (todoQuery.getDone().length() > 0) {
			predicates.add(builder.equal(root.get("done"), todoQuery.getDone()));
		}
		// where(Predicate...) combines the array with AND.
		return predicates.toArray(new Predicate[0]);
	}
}
