package fr.pcsoft.wdjava.b;

abstract class d {
}
