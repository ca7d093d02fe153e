/*
 * Builds Wp test sequences for a parsed machine. methodWp first grows a breadth-first testing tree
 * whose expanded nodes form the cover set Q and whose leaves reach states already in the tree. It
 * then finds a shortest distinguishing input sequence for every ordered pair of states by
 * breadth-first search over state pairs, gathering them per state (W_i) and overall (W). Each
 * output sequence is a node's input preamble followed by one suffix, with repeats dropped.
 */
package com.dramevo.wp;

import com.dramevo.finiteStateMachine.FiniteStateMachine;
import com.dramevo.finiteStateMachine.State;
import com.dramevo.finiteStateMachine.StateNode;
import com.dramevo.finiteStateMachine.Transition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 
 * Gera sequências de teste de uma FSM pelo método Wp (método W parcial)
 *
 */
public class Wp {

	private FiniteStateMachine fsm;

	public Wp(FiniteStateMachine fsm) {
		this.fsm = fsm;
	}

	/**
	 * Fase 1: cada sequência de Q seguida de cada sequência de W. Fase 2: cada folha da árvore de
	 * teste seguida de cada sequência do W_i do seu estado. Sequências repetidas não são incluídas.
	 * 
	 * @return sequências de teste geradas; uma sequência com um rótulo vazio quando W é vazio
	 */
	public ArrayList<ArrayList<String>> methodWp() {

		List<StateNode> cover = new ArrayList<StateNode>();
		List<StateNode> leaves = new ArrayList<StateNode>();
		buildTestingTree(cover, leaves);

		// Inputs in the order they first appear among the transitions.
		List<String> inputs = new ArrayList<String>();
		// This order is the order distinguish tries inputs in, so it decides which shortest
		// sequence wins a tie.
		for (Transition t : fsm.getTransitions()) {
			if (!inputs.contains(t.getInput())) inputs.add(t.getInput());
		}

		Map<State, List<List<String>>> wi = new HashMap<State, List<List<String>>>();
		List<List<String>> w = new ArrayList<List<String>>();
		for (State state : fsm.getStates()) {
			List<List<String>> set = new ArrayList<List<String>>();
			for (State other : fsm.getStates()) {
				// A state against itself gives null, as does a pair that can't be told apart.
				List<String> sequence = distinguish(state, other, inputs);
				// Both orders of a pair are searched, and a sequence already in the set is not
				// added again.
				if (sequence != null && !set.contains(sequence)) set.add(sequence);
			}
			wi.put(state, set);
			for (List<String> sequence : set) {
				if (!w.contains(sequence)) w.add(sequence);
			}
		}

		ArrayList<ArrayList<String>> testSequences = new ArrayList<ArrayList<String>>();
		// An empty W means no two states could be told apart, so one sequence holding one empty
		// label stands for the whole test set.
		if (w.isEmpty()) {
			testSequences.add(new ArrayList<String>(Collections.singletonList("")));
			return testSequences;
		}
		// Example from MainTest: Q = [], [a], [a, a] with W = [a, b], [b] gives [a, b], [b], [a,
		// a, b], [a, a, a, b]; the second [a, b] and [a, a, b] are dropped as repeats.
		for (StateNode q : cover) addSequences(testSequences, q, w);
		for (StateNode leaf : leaves) addSequences(testSequences, leaf, wi.get(leaf.getState()));

		return testSequences;
	}

	/**
	 * Árvore de teste, em largura a partir do estado inicial. Um filho cujo estado já está na árvore
	 * é folha; os demais são expandidos.
	 * 
	 * @param cover
	 *            recebe os nós expandidos, a raiz primeiro: o conjunto Q
	 * @param leaves
	 *            recebe as folhas: P - Q
	 */
	private void buildTestingTree(List<StateNode> cover, List<StateNode> leaves) {

		StateNode root = new StateNode(fsm.getInitialState(), new String[0]);
		cover.add(root);

		// cover grows while it is read, so its order is the breadth-first order.
		for (int i = 0; i < cover.size(); i++) {
			StateNode node = cover.get(i);
			String name = node.getState().getName();
			for (Transition t : fsm.getTransitions()) {
				if (!t.getSourceState().getName().equals(name)) continue;

				// Copies the parent's preamble and appends the input, so each node owns its own
				// array.
				String[] preamble = Arrays.copyOf(node.getPreamble(), node.getPreamble().length + 1);
				preamble[preamble.length - 1] = t.getInput();
				StateNode child = new StateNode(t.getTargetState(), preamble);

				// The check runs before the child is attached, so it is judged against nodes
				// already in the tree; a self-loop on the root, like s1 -b-> s1, yields the leaf
				// [b].
				if (root.findNode(child.getState()) != null) leaves.add(child);
				else cover.add(child);
				node.addChildren(Collections.singletonList(child));
			}
		}
	}

	/**
	 * Busca em largura sobre pares de estados: a menor sequência de entradas que dá saídas diferentes
	 * a partir dos dois estados; entre as de mesmo tamanho, a primeira na ordem das entradas.
	 * 
	 * @return sequência de distinção, ou null se não houver
	 */
	private List<String> distinguish(State first, State second, List<String> inputs) {

		Map<List<State>, List<String>> paths = new HashMap<List<State>, List<String>>();
		LinkedList<List<State>> pairs = new LinkedList<List<State>>();
		// The seed pair maps to the empty path; paths also marks visited pairs, so each ordered
		// pair is queued at most once and the search ends after at most n² pairs.
		pairs.add(List.of(first, second));
		paths.put(pairs.peek(), new ArrayList<String>());

		while (!pairs.isEmpty()) {
			List<State> pair = pairs.poll();
			for (String input : inputs) {
				Transition t1 = next(pair.get(0), input);
				Transition t2 = next(pair.get(1), input);
				// An input undefined in either state cannot separate them along this branch.
				if (t1 == null || t2 == null) continue;

				List<String> sequence = new ArrayList<String>(paths.get(pair));
				sequence.add(input);
				// Paths grow one input per level, so the first differing output gives a shortest
				// sequence: s1 and s2 reach (s2, s3) on a, where b outputs 0 against 1, returning
				// [a, b].
				if (!t1.getOutput().equals(t2.getOutput())) return sequence;

				List<State> targets = List.of(t1.getTargetState(), t2.getTargetState());
				// putIfAbsent keeps the first, shortest path to a pair and queues each pair only
				// once.
				if (paths.putIfAbsent(targets, sequence) == null) pairs.add(targets);
			}
		}
		return null;
	}

	/**
	 * Returns the first transition in file order leaving state on input, or null; the scan is
	 * linear in the number of transitions.
	 */
	private Transition next(State state, String input) {
		for (Transition t : fsm.getTransitions()) {
			if (t.getSourceState().equals(state) && t.getInput().equals(input)) return t;
		}
		return null;
	}

	private void addSequences(ArrayList<ArrayList<String>> testSequences, StateNode node, List<List<String>> suffixes) {
		for (List<String> suffix : suffixes) {
			ArrayList<String> sequence = new ArrayList<String>(Arrays.asList(node.getPreamble()));
			sequence.addAll(suffix);
			// contains compares element by element against every earlier sequence, so duplicates
			// across both phases are dropped and first-seen order is kept.
			if (!testSequences.contains(sequence)) testSequences.add(sequence);
		}
	}
}
