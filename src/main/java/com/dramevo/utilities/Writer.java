package com.dramevo.utilities;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;

/**
 * 
 * Escreve sequências de teste geradas numa saída de arquivo.txt
 * 
 *
 */
public class Writer {

	/**
	 * Grava resultado da geração da sequência de teste num arquivo .txt
	 * 
	 * @param data
	 *            sequências de teste geradas
	 * @param fileName
	 *            nome do arquivo a ser salvo
	 */
	public static void writeToFile(ArrayList<ArrayList<String>> data, String fileName) {

		// ".txt" is always appended, and FileWriter overwrites any existing file.
		File file = new File(fileName + ".txt");
		String content = formatter(data);

		try (BufferedWriter bw = new BufferedWriter(new FileWriter(file.getAbsoluteFile()))){
			bw.write(content);
		} catch (IOException e) {
			// Write errors are thrown on to the caller.
			throw new UncheckedIOException(e);
		}

	}

	/**
	 * Formata os rótulos da sequência de teste para um formato amigável
	 * 
	 * @param data
	 *            sequência de testes
	 * @return saída formatada
	 */
	private static String formatter(ArrayList<ArrayList<String>> data) {

		String formatedList = "";

		// Numbering starts at 1. Each sequence is printed with ArrayList's own format, for example
		// "[a, b]".
		for (int i = 1; i <= data.size(); i++) {
			formatedList += "Test Sequence " + i + " :\t" + data.get(i - 1) + "\n";
		}

		return formatedList;
	}
}
