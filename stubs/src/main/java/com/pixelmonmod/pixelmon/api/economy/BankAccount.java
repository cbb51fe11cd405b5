// Stand-in for Pixelmon's bank account: a balance in PokeDollars.
package com.pixelmonmod.pixelmon.api.economy;

public class BankAccount {
	private double balance;

	public void add(double amount) {
		balance += amount;
	}

	public double getBalance() {
		return balance;
	}
}
