/*
 * Checks that Transition equality and ordering go by value: two equal transitions collapse into
 * one in a HashSet, and sorting orders by source, target, input, then output.
 */
package com.dramevo.finiteStateMachine;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class TransitionTest {

	private final State s1 = new State("s1");
	private final State s2 = new State("s2");

	@Test
	public void equalTransitionsAreOneInAHashSet() {
		Set<Transition> set = new HashSet<>(List.of(new Transition(s1, s2, "a", "0")));
		set.add(new Transition(s1, s2, "a", "0"));
		assertEquals(1, set.size());
	}

	@Test
	public void transitionsSortBySourceTargetInputAndOutput() {
		Transition first = new Transition(s1, s2, "a", "0");
		Transition second = new Transition(s1, s2, "a", "1");
		Transition third = new Transition(s2, s1, "a", "0");
		List<Transition> list = new ArrayList<>(List.of(third, second, first));
		// A null comparator sorts by Transition's own compareTo.
		list.sort(null);
		assertEquals(List.of(first, second, third), list);
		// Only the sign of compareTo is asserted, since Comparable fixes nothing more.
		assertEquals(-1, Integer.signum(first.compareTo(second)));
		assertEquals(1, Integer.signum(second.compareTo(first)));
	}
}
