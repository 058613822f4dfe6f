/*
 * Reads a WSDL description from a location into a WsdlDocument. parse loads the XML and hands the
 * root element to parseDefinitions, which walks the top-level children and sends each kind to a
 * helper: parseOperationMessages, parseBinding, parseService or parseSchema. Imports are followed
 * recursively into the same root document. An item referenced before it is declared is created on
 * the spot with a flag set, and reading the declaration later clears that flag. Schema contexts go
 * into a static cache keyed by location, and complex types wait in pendingItems until the whole
 * tree has been read.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.core.Conversions;
import fr.pcsoft.wdjava.core.sdk.AndroidVersion;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.Logger;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.file.FileUrlResolver;
import fr.pcsoft.wdjava.ws.WDWSError;
import fr.pcsoft.wdjava.ws.soap.SoapVersion;
import fr.pcsoft.wdjava.ws.schema.AttributeMap;
import fr.pcsoft.wdjava.ws.schema.ChildAcceptor;
import fr.pcsoft.wdjava.ws.schema.ChoiceContainer;
import fr.pcsoft.wdjava.ws.schema.ComplexType;
import fr.pcsoft.wdjava.ws.schema.ContainerList;
import fr.pcsoft.wdjava.ws.schema.DefaultContainer;
import fr.pcsoft.wdjava.ws.schema.ElementContainer;
import fr.pcsoft.wdjava.ws.schema.SchemaContext;
import fr.pcsoft.wdjava.ws.schema.SchemaElement;
import fr.pcsoft.wdjava.ws.schema.SchemaNode;
import fr.pcsoft.wdjava.ws.schema.StringType;
import fr.pcsoft.wdjava.xml.QualifiedName;
import fr.pcsoft.wdjava.xml.XmlException;
import fr.pcsoft.wdjava.xml.XmlHelper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public final class WsdlParser {
	/**
	 * Names and namespace URIs used for matching. Every one is assigned in the static initializer
	 * at the end of the class through stringToChars and decodeString.
	 */
	private static final String DEFINITIONS_LOCAL;
	private static final String TARGET_NAMESPACE_ATTR;
	private static final String BINDING_ATTR;
	private static final String ADDRESS_LOCAL;
	private static final String SIMPLE_TYPE_LOCAL;
	private static final String USE_ATTR;
	private static final String TYPES_LOCAL;
	private static final String OUTPUT_LOCAL;
	private static final String SOAP_BINDING_NS;
	private static final String SEQUENCE_LOCAL;
	private static final String SOAP11_NS;
	private static final String PART_LOCAL;
	private static final String COMPLEX_TYPE_LOCAL;
	public static final String STYLE_ATTR;
	private static final String SCHEMA_LOCAL;
	private static final String SCHEMA_LOCATION_ATTR;
	private static final String WSDL_NS;
	private static final String NODE_LOCAL;
	private static final String INPUT_LOCAL;
	// Not used by this parser.
	public static final String SHARED_STRING;
	private static final String PARAMETER_LOCAL;
	// Not used by this parser.
	private static final String UNUSED_STRING;
	private static final String PORT_LOCAL;
	private static final String DOCUMENTATION_LOCAL;
	private static final String SOAP_ACTION_ATTR;
	private static final String ATTRIBUTE_GROUP_LOCAL;
	public static final String UNBOUNDED;
	private static final String REPLY_LOCAL;
	private static final String TYPE_ATTR;
	private static final String SOAP12_NS;
	// Not used by this parser.
	private static final String SPARE_STRING;
	private static final String HEADER_LOCAL;
	private static final String SOAP_OPERATION_LOCAL;
	private static final String INCLUDE_LOCAL;
	// Not used by this parser.
	private static final String RESERVED_STRING;
	private static final String FAULT_LOCAL;
	public static final String ELEMENT_FORM_DEFAULT_ATTR;
	private static final String REDEFINE_LOCAL;
	private static final String ELEMENT_LOCAL;
	private static final String BODY_LOCAL;
	private static final String IMPORT_LOCAL;
	public static final String LOCATION_ATTR;
	public static final String MAX_OCCURS_ATTR;
	public static final String MIN_OCCURS_ATTR;
	private static final String PORT_TYPE_LOCAL;
	private static final String NAME_ATTR;
	private static final String OPERATION_LOCAL;
	// Not used by this parser.
	private static final String EXTRA_STRING;
	public static final String REF_ATTR;
	private static final String NAMESPACE_ATTR;
	private static final String ELEMENT_DECL_LOCAL;
	private static final String SERVICE_LOCAL;
	private static final String CHOICE_LOCAL;
	private static final String IMPORT_LOCATION_ATTR;
	/**
	 * Indexed strings. Index 1 plus index 0 start the message for an XML read failure, and indexes
	 * 2 to 6 and 8 are used in assertions, logs and errors. Index 7 is compared with the use
	 * attribute in parseSchemaElement. Keep the indexes stable when editing this array.
	 */
	private static final String[] ERROR_MESSAGES;
	/**
	 * Each name pairs a namespace constant with a local-name constant, and both parts must match
	 * in equals. Several pair a namespace with a constant whose own name differs, such as
	 * MESSAGE_QNAME with TYPE_ATTR, so check the static initializer rather than the field name
	 * before changing one.
	 */
	private static final QualifiedName DEFINITIONS_QNAME;
	private static final QualifiedName TYPES_QNAME;
	private static final QualifiedName MESSAGE_QNAME;
	private static final QualifiedName PORT_TYPE_QNAME;
	private static final QualifiedName BINDING_QNAME;
	private static final QualifiedName SERVICE_QNAME;
	private static final QualifiedName IMPORT_QNAME;
	private static final QualifiedName PART_QNAME;
	private static final QualifiedName OPERATION_QNAME;
	private static final QualifiedName INPUT_QNAME;
	private static final QualifiedName OUTPUT_QNAME;
	private static final QualifiedName FAULT_QNAME;
	private static final QualifiedName PORT_QNAME;
	private static final QualifiedName SOAP_NODE_QNAME_1;
	private static final QualifiedName SOAP_NODE_QNAME_2;
	private static final QualifiedName SOAP_NODE_QNAME_3;
	public static final QualifiedName REPLY_QNAME;
	private static final QualifiedName SOAP11_BINDING_QNAME;
	private static final QualifiedName SOAP12_BINDING_QNAME;
	private static final QualifiedName SOAP11_BODY_QNAME;
	private static final QualifiedName SOAP12_BODY_QNAME;
	private static final QualifiedName SOAP11_HEADER_QNAME;
	private static final QualifiedName SOAP12_HEADER_QNAME;
	private static final QualifiedName SOAP11_OPERATION_QNAME;
	private static final QualifiedName SOAP12_OPERATION_QNAME;
	public static final QualifiedName ADDRESS_QNAME;
	public static final QualifiedName SOAP_REPLY_QNAME;
	/**
	 * Static, so it is shared by every parser instance and every thread. parseSchema adds each
	 * context under its location before reading that schema's children. A schema import whose
	 * location is already present is not read again.
	 */
	private  static Map<String, SchemaContext> schemaCache = new HashMap<String, SchemaContext>();

	// Complex types read so far; each one is finalized once the whole document has been parsed.
	private LinkedList<WsdlNamedItem> pendingItems = null;

	/**
	 * parse reads the whole tree first, imports included, and only then calls resolveReferences on
	 * each queued complex type. A type can therefore refer to names declared later or in another
	 * imported file.
	 */
	public final WsdlDocument parse(String location) throws WDWSError {
		// If the project is not compatible with the FROYO API level, an error is raised through
		// WDErreurManager before any XML is read.
		if (!WDProjet.getInstance().isVersionCompatible(AndroidVersion.FROYO.apiLevel)) {
			WDErreurManager.triggerError(Messages.getMessage(ERROR_MESSAGES[8]));
		}

		WsdlDocument doc = new WsdlDocument();
		// The cache is static, so entries left from an earlier parse would otherwise make
		// parseSchema skip imports of the same locations for this new document.
		schemaCache.clear();
		doc.location = location;
		parseDefinitions(doc, parseXml(location).getDocumentElement());

		// pendingItems stays null when no complex type was read. Clearing it afterwards keeps a
		// later parse on the same instance from resolving these types a second time.
		if (pendingItems != null) {
			for (WsdlNamedItem item : pendingItems) {
				item.resolveReferences();
			}
			pendingItems.clear();
		}
		return doc;
	}

	/**
	 * Throws WDWSError when the root does not match DEFINITIONS_QNAME. The same method also
	 * handles imported definitions, with doc set to the shared root WsdlDocument.
	 */
	private final void parseDefinitions(WsdlDocument doc, Element defineElement) throws WDWSError {
		if (!DEFINITIONS_QNAME.equals(XmlHelper.qNameOf(defineElement))) {
			throw new WDWSError(Messages.getMessage(ERROR_MESSAGES[6]));
		}
		// Each definitions element, root or imported, gets its own DescriptionFile in the same
		// WsdlDocument. The lookups below go through document.root, so they see every file read so
		// far.
		DescriptionFile document = doc.newDocument();
		{
			String namespace = XmlHelper.getAttributeValue(TARGET_NAMESPACE_ATTR, null, defineElement);
			// A missing target namespace becomes "" rather than null, so every QualifiedName built
			// from it later has a non-null namespace.
			document.targetNamespace = namespace == null ? "" : namespace;
		}

		// findChild and findNextSibling are asked for Element nodes, so text and comment nodes
		// between children are skipped.
		for (Element child = XmlHelper.findChild(defineElement, Element.class); child != null; child = XmlHelper.findNextSibling(child, Element.class)) {
			final QualifiedName qname = XmlHelper.qNameOf(child);
			if (TYPES_QNAME.equals(qname)) {
				Definitions definitions = document.newDefinitions();
				// Only children that pass isSoapNode are read as schemas, and others under the
				// types element are ignored. The root location is passed so that relative schema
				// imports resolve against the main file.
				for (Element subChild = XmlHelper.findChild(child, Element.class); subChild != null; subChild = XmlHelper.findNextSibling(subChild, Element.class)) {
					if (isSoapNode(subChild)) {
						parseSchema(definitions, subChild, document.root.location);
					}
				}
			} else if (MESSAGE_QNAME.equals(qname)) {
				// A named entry is searched in every DescriptionFile, each time under that file's
				// own target namespace. An entry first created from a reference in parseNamed or
				// parseBindingNamed, which set complete to true, is reused here, and complete is
				// cleared because its declaration has now been seen.
				final String messageName = XmlHelper.getAttributeValue(NAME_ATTR, null, child);
				Message message;
				if (messageName != null) {
					message = null;
					for (DescriptionFile existingDocument : document.root.documents) {
						final QualifiedName msgQName = new QualifiedName(existingDocument.targetNamespace, messageName);
						message = existingDocument.findMessage(msgQName);
						if (message != null) {
							break;
						}
					}
					if (message == null) {
						message = document.newMessageByName(messageName);
					} else {
						message.complete = false;
					}
				} else {
					// A nameless entry always gets a new Message named "" and is never merged with
					// an earlier one.
					message = document.newMessageByName("");
				}
				for (Element subChild = XmlHelper.findChild(child, Element.class); subChild != null; subChild = XmlHelper.findNextSibling(subChild, Element.class)) {
					final QualifiedName qname2 = XmlHelper.qNameOf(subChild);
					if (PART_QNAME.equals(qname2)) {
						final String partName2 = XmlHelper.getAttributeValue(NAME_ATTR, null, subChild);
						MessagePart part = new MessagePart(partName2);
						part.message = message;
						if (message.parts == null) {
							message.parts = new LinkedList<MessagePart>();
						}
						message.parts.add(part);
						// The part target comes from REF_ATTR, or else from the attribute named by
						// SIMPLE_TYPE_LOCAL. When neither is present, the whole parse stops with
						// the same WDWSError used for a bad root.
						QualifiedName messagePartName = XmlHelper.resolveQName(subChild, REF_ATTR, null, null);
						if (messagePartName == null) {
							messagePartName = XmlHelper.resolveQName(subChild, SIMPLE_TYPE_LOCAL, null, null);
							if (messagePartName == null) {
								throw new WDWSError(Messages.getMessage(ERROR_MESSAGES[6]));
							}
						}
						Logger.assertTrue(part.element == null, MessagePart.LABEL);
						if (part.element == null) {
							part.element = messagePartName;
						}
					}
				}
			} else if (PORT_TYPE_QNAME.equals(qname)) {
				// Same scheme as above. A port type created earlier from a binding reference has
				// resolved set to true, and resolved goes back to false once its own declaration
				// is read here.
				final String portTypeName = XmlHelper.getAttributeValue(NAME_ATTR, null, child);
				Binding portType = null;
				if (portTypeName != null) {
					portType = document.root.findPortType(portTypeName);
					if (portType == null) {
						portType = document.newPortTypeByName(portTypeName);
					} else {
						portType.resolved = false;
					}
				} else {
					portType = document.newPortTypeByName("");
				}
				for (Element subChild = XmlHelper.findChild(child, Element.class); subChild != null; subChild = XmlHelper.findNextSibling(subChild, Element.class)) {
					final QualifiedName qname2 = XmlHelper.qNameOf(subChild);
					if (OPERATION_QNAME.equals(qname2)) {
						// Each child matching OPERATION_QNAME adds or updates one operation on
						// portType, and other children are ignored.
						parseOperationMessages(portType, subChild);
					}
				}
			} else if (BINDING_QNAME.equals(qname)) {
				// Same lookup-or-create scheme. required is set to true on bindings created from a
				// port reference in parseService and cleared here when the declaration is reached.
				final String bindingName = XmlHelper.getAttributeValue(NAME_ATTR, null, child);
				Port binding = null;
				if (bindingName != null) {
					binding = document.root.findBinding(bindingName);
					if (binding == null) {
						binding = document.newBindingByName(bindingName);
					} else {
						binding.required = false;
					}
				} else {
					binding = document.newBindingByName("");
				}
				// The port-type link is set before the children loop below on purpose.
				// parseBinding reads binding.portType to pair each binding operation, and it links
				// nothing when this is still null.
				final QualifiedName referenceName = XmlHelper.resolveQName(child, REF_ATTR, null, null);
				if (referenceName != null) {
					Binding portType = document.root.findPortType(referenceName);
					if (portType == null) {
						portType = document.newPortType(referenceName);
						portType.resolved = true;
					}
					binding.portType = portType;
				}
				for (Element subChild = XmlHelper.findChild(child, Element.class); subChild != null; subChild = XmlHelper.findNextSibling(subChild, Element.class)) {
					final QualifiedName qname2 = XmlHelper.qNameOf(subChild);
					if (OPERATION_QNAME.equals(qname2)) {
						parseBinding(binding, subChild);
					} else if (SOAP11_BINDING_QNAME.equals(qname2) || SOAP12_BINDING_QNAME.equals(qname2)) {
						SoapVersion version;
						// The version is chosen only by the child's namespace, compared ignoring
						// case. Any namespace other than SOAP12_NS, including SOAP11_NS, gives
						// VERSION_11.
						if (qname2.namespaceUri.equalsIgnoreCase(SOAP12_NS)) {
							version = SoapVersion.VERSION_12;
						} else {
							version = SoapVersion.VERSION_11;
						}
						binding.soapVersion = version;
						final String style = XmlHelper.getAttributeValue(STYLE_ATTR, null, subChild);
						if (style != null) {
							// A style equal to Port.PRIMARY_LABEL, ignoring case, gives DOCUMENT,
							// and any other value gives RPC. A missing style leaves serviceStyle
							// untouched.
							if (style.equalsIgnoreCase(Port.PRIMARY_LABEL)) {
								binding.serviceStyle = SoapStyle.DOCUMENT;
							} else {
								Logger.assertTrue(style.equalsIgnoreCase(Port.SECONDARY_LABEL), Port.BINDING_LABEL);
								binding.serviceStyle = SoapStyle.RPC;
							}
						}
					}
				}
			} else if (SERVICE_QNAME.equals(qname)) {
				final String serviceName = XmlHelper.getAttributeValue(NAME_ATTR, null, child);
				// Services are keyed by their qualified name in servicesByKey. A second service
				// with the same name in one file replaces the first in the map.
				PortType service = new PortType(new QualifiedName(document.targetNamespace, serviceName));
				service.owner = document;
				if (document.servicesByKey == null) {
					document.servicesByKey = new HashMap<QualifiedName, PortType>();
				}
				document.servicesByKey.put(service.qname, service);
				for (Element subChild = XmlHelper.findChild(child, Element.class); subChild != null; subChild = XmlHelper.findNextSibling(subChild, Element.class)) {
					final QualifiedName qname2 = XmlHelper.qNameOf(subChild);
					if (PORT_QNAME.equals(qname2)) {
						parseService(service, subChild);
					}
				}
			} else if (IMPORT_QNAME.equals(qname)) {
				// An absent or empty location is skipped. Otherwise the file is read in full: a
				// definitions root is merged into the same WsdlDocument by recursion, a root
				// passing isSoapNode becomes a schema in its own DescriptionFile, and any other
				// root is dropped.
				final String importLocation = XmlHelper.getAttributeValue(IMPORT_LOCATION_ATTR, null, child);
				if (importLocation != null && !importLocation.equals("")) {
					WsdlDocument contextDocument = document.root;
					Logger.assertTrue(contextDocument != null, ERROR_MESSAGES[5]);
					if (contextDocument != null) {
						final Document importedDocument = parseXml(importLocation);
						final Element importedRoot = importedDocument.getDocumentElement();
						if (DEFINITIONS_QNAME.equals(XmlHelper.qNameOf(importedRoot))) {
							parseDefinitions(contextDocument, importedRoot);
						} else if (isSoapNode(importedRoot)) {
							DescriptionFile doc2 = contextDocument.newDocument();
							Definitions defz = doc2.newDefinitions();
							parseSchema(defz, importedRoot, importLocation);
						}
					}
				}
			}
		}
	}

	/**
	 * Builds one operation of portType from an operation element. The children decide the kind and
	 * the input, reply and fault references, and the operation is then found or created by name.
	 */
	private static void parseOperationMessages(Binding portType, Element operationElement) throws WDWSError {
		// The kind depends on child order. An input alone gives ONE_WAY, and an output following
		// it turns that into REQUEST_RESPONSE. An output alone gives NOTIFICATION, and an input
		// following it turns that into SOLICIT_RESPONSE. With no input or output the kind stays
		// NONE.
		WsdlOperationKind operationKind = WsdlOperationKind.NONE;
		WsdlInputRef input = null;
		Reply reply = null;
		LinkedList<DefaultNamedElement> faults = null;
		String documentation = "";

		for (Element child = XmlHelper.findChild(operationElement, Element.class); child != null; child = XmlHelper.findNextSibling(child, Element.class)) {
			final QualifiedName childName = XmlHelper.qNameOf(child);
			if (INPUT_QNAME.equals(childName)) {
				Logger.assertTrue(input == null, ERROR_MESSAGES[2]);
				// parseNamed links the reference to a Message and returns null only when the class
				// cannot be instantiated. A second input child replaces the first after the
				// assertion.
				input = parseNamed(portType.owner, child, WsdlInputRef.class);
				if (operationKind == WsdlOperationKind.NOTIFICATION) {
					operationKind = WsdlOperationKind.SOLICIT_RESPONSE;
				} else {
					operationKind = WsdlOperationKind.ONE_WAY;
				}
			} else if (OUTPUT_QNAME.equals(childName)) {
				Logger.assertTrue(reply == null, ERROR_MESSAGES[3]);
				reply = parseNamed(portType.owner, child, Reply.class);
				if (operationKind == WsdlOperationKind.ONE_WAY) {
					operationKind = WsdlOperationKind.REQUEST_RESPONSE;
				} else {
					operationKind = WsdlOperationKind.NOTIFICATION;
				}
			} else if (FAULT_QNAME.equals(childName)) {
				if (faults == null) {
					faults = new LinkedList<DefaultNamedElement>();
				}
				faults.add(parseNamed(portType.owner, child, DefaultNamedElement.class));
			} else if (new QualifiedName(WSDL_NS, DOCUMENTATION_LOCAL).equals(childName)) {
				// When several documentation children appear, the text of the last one is kept.
				documentation = child.getTextContent();
			}
		}
		final String operationName = XmlHelper.getAttributeValue(NAME_ATTR, null, operationElement);
		Operation operation = null;
		if (operationName != null) {
			// The match uses the name together with the parsed input and reply. A match reuses the
			// existing operation, clears its oneWay flag and overwrites the fields set below.
			operation = portType.findOperation(operationName, input, reply);
			if (operation == null) {
				operation = portType.createOperation(operationName);
			}else{
				operation.oneWay = false;
			}
			
		} else {
			operation = portType.createOperation("");
		}
		operation.kind = operationKind;
		// soapAction is read from the operation element itself and is null when the attribute is
		// absent.
		operation.soapAction = XmlHelper.getAttributeValue(SOAP_ACTION_ATTR, null, operationElement);
		operation.input = input;
		operation.reply = reply;
		operation.documentation = documentation;
		// The fault list is copied only when non-empty. A reused operation with no fault children
		// therefore keeps whatever faults it already had.
		if (faults != null && faults.size() > 0) {
			operation.faults = new LinkedList<DefaultNamedElement>(faults);
		}
	}

	/**
	 * Builds one binding operation, fills its input, output, faults and style from the children,
	 * then pairs it with an operation of the binding's port type, creating one when none matches.
	 */
	private static void parseBinding(Port binding, Element bindingElement) throws WDWSError {
		final String bindingName = XmlHelper.getAttributeValue(NAME_ATTR, null, bindingElement);
		// The binding operation is appended to binding.operations before its children are read.
		Service bindingOperation = new Service(bindingName);
		bindingOperation.binding = binding;
		if (binding.operations == null) {
			binding.operations = new LinkedList<Service>();
		}
		binding.operations.add(bindingOperation);

		Header input = null;
		Output output = null;
		LinkedList<Fault> faults = null;
		for (Element child = XmlHelper.findChild(bindingElement, Element.class); child != null; child = XmlHelper.findNextSibling(child, Element.class)) {
			final QualifiedName childName = XmlHelper.qNameOf(child);
			if (INPUT_QNAME.equals(childName)) {
				Logger.assertTrue(input == null, ERROR_MESSAGES[2]);
				input = parseBindingNamed(bindingOperation, child, Header.class);
			} else if (OUTPUT_QNAME.equals(childName)) {
				Logger.assertTrue(output == null, ERROR_MESSAGES[3]);
				output = parseBindingNamed(bindingOperation, child, Output.class);
			} else if (FAULT_QNAME.equals(childName)) {
				if (faults == null) {
					faults = new LinkedList<Fault>();
				}
				faults.add(parseBindingNamed(bindingOperation, child, Fault.class));
			} else if (SOAP11_BODY_QNAME.equals(childName) || SOAP12_BODY_QNAME.equals(childName)) {
				// The body child supplies soapAction from its LOCATION_ATTR and an optional
				// per-operation style. With several such children, the last one read wins.
				bindingOperation.soapAction = XmlHelper.getAttributeValue(LOCATION_ATTR, null, child);
				final String style = XmlHelper.getAttributeValue(STYLE_ATTR, null, child);
				if (style != null) {
					// A value equal to Service.LABELS[0], ignoring case, gives DOCUMENT. Any other
					// value gives RPC, with an assertion that it equals LABELS[2].
					if (style != null && style.equalsIgnoreCase(Service.LABELS[0])) {
						bindingOperation.style = SoapStyle.DOCUMENT;
					} else {
						Logger.assertTrue(style.equalsIgnoreCase(Service.LABELS[2]), Service.LABELS[1]);
						bindingOperation.style = SoapStyle.RPC;
					}
				}
			}
		}
		bindingOperation.input = input;
		bindingOperation.output = output;
		if (faults != null && faults.size() > 0) {
			bindingOperation.faults = new LinkedList<Fault>(faults);
		}

		Operation operation = null;
		Binding portType = binding.portType;
		if (portType != null) {
			// The first try matches the binding name with both named messages. The fallbacks below
			// apply only when no exact match was found.
			operation = portType.findOperation(bindingName, input, output);
			if (operation == null) {
				// Unnamed input or output messages match any name.
				if (input != null && input.name.equals("") && output!= null && output.name.equals("")) {
					operation = portType.findOperation(bindingName, null, null);
				} else if (input != null && input.name.equals("")) {
					operation = portType.findOperation(bindingName, null, output);
				} else if (output != null && output.name.equals("")) {
					operation = portType.findOperation(bindingName, input, null);
				}
			}
			if (operation == null) {
				// When nothing matches, a new operation is created whose input and reply carry
				// only the names of the binding's input and output, with no Message attached.
				// resolved is set to true, the same flag set on port types created from a
				// reference.
				operation = portType.createOperation(bindingName);
				WsdlInputRef inputRef = null;
				if (input != null) {
					inputRef = new WsdlInputRef(input.name);
				}
				Reply reply = null;
				if (output != null) {
					reply = new Reply(output.name);
				}
				operation.input = inputRef;
				operation.reply = reply;
				portType.resolved = true;
			}
			// When the binding has no port type, this stays unset and the binding operation is
			// left unpaired.
			bindingOperation.operation = operation;
		}
	}

	/**
	 * Creates a named input, reply or fault through reflection, so T needs an accessible
	 * no-argument constructor. If creation fails, the error is logged and null is returned, and
	 * callers store that null as the reference.
	 */
	private static <T extends NamedElement> T parseNamed(DescriptionFile document, Element element, Class<T> elementClass) throws WDWSError {
		final String elementName = XmlHelper.getAttributeValue(NAME_ATTR, null, element);
		NamedElement namedElement;
		try {
			namedElement = elementClass.newInstance();
		} catch (Exception ex) {
			Logger.logError(ERROR_MESSAGES[4], ex);
			return null;
		}
		namedElement.setName(elementName);

		// The TYPE_ATTR value is resolved to a qualified name and looked up across the whole root
		// document. If it is not found, a Message is created in this file with complete set to
		// true, and a later declaration in parseDefinitions clears that flag.
		final QualifiedName referenceName = XmlHelper.resolveQName(element, TYPE_ATTR, null, null);
		if (referenceName != null) {
			Message message = document.root.findMessage(referenceName);
			if (message == null) {
				message = document.newMessage(referenceName);
				message.complete = true;
			}
			namedElement.message = message;
		}
		return (T) namedElement;
	}

	/**
	 * Same reflection scheme as parseNamed. Here the element's own TYPE_ATTR is not read: only
	 * children matching the SOAP 1.1 or 1.2 header names link a Message, and with several of them
	 * the last one wins.
	 */
	private static <T extends NamedNode> T parseBindingNamed(Service bindingOperation, Element element, Class<T> elementClass) throws WDWSError {
		final String elementName = XmlHelper.getAttributeValue(NAME_ATTR, null, element);
		NamedNode namedElement;
		try {
			namedElement = elementClass.newInstance();
		} catch (Exception ex) {
			Logger.logError(ERROR_MESSAGES[4], ex);
			return null;
		}
		namedElement.setName(elementName);

		for (Element child = XmlHelper.findChild(element, Element.class); child != null; child = XmlHelper.findNextSibling(child, Element.class)) {
			final QualifiedName childName = XmlHelper.qNameOf(child);
			if (SOAP11_HEADER_QNAME.equals(childName) || SOAP12_HEADER_QNAME.equals(childName)) {
				final QualifiedName referenceName = XmlHelper.resolveQName(child, TYPE_ATTR, null, null);
				if (referenceName != null) {
					// The DescriptionFile comes from the binding that owns this binding operation,
					// so a placeholder message is created in that file.
					final DescriptionFile document = bindingOperation.binding.owner;
					Message message = document.root.findMessage(referenceName);
					if (message == null) {
						message = document.newMessage(referenceName);
						message.complete = true;
					}
					namedElement.message = message;
				}
			}
		}
		return (T) namedElement;
	}

	/**
	 * Adds one port to service. Its binding is found or created from BINDING_ATTR, and its address
	 * is read from child elements.
	 */
	private static void parseService(PortType service, Element serviceElement) throws WDWSError {
		final String serviceName = XmlHelper.getAttributeValue(NAME_ATTR, null, serviceElement);
		Part port = new Part(serviceName);
		if (service.ports == null) {
			service.ports = new LinkedList<Part>();
		}
		service.ports.add(port);

		final QualifiedName referenceName = XmlHelper.resolveQName(serviceElement, BINDING_ATTR, null, null);
		if (referenceName != null) {
			Port binding = service.owner.root.findBinding(referenceName);
			if (binding == null) {
				// A binding created here from a reference has required set to true until its
				// declaration is read in parseDefinitions.
				binding = service.owner.newBinding(referenceName);
				binding.required = true;
			}
			port.binding = binding;
		}
		for (Element child = XmlHelper.findChild(serviceElement, Element.class); child != null; child = XmlHelper.findNextSibling(child, Element.class)) {
			// Children are compared by local name only, ignoring namespace. When several match,
			// the last one's IMPORT_LOCATION_ATTR becomes the address.
			if (child.getLocalName().equals(SCHEMA_LOCAL)) {
				port.address = XmlHelper.getAttributeValue(IMPORT_LOCATION_ATTR, null, child);
			}
		}
	}

	/**
	 * Reads one schema element into a new SchemaContext, follows its include, import and redefine
	 * children, and dispatches type and element declarations to the helpers below.
	 */
	private final void parseSchema(Definitions definitions, Element schemaElement, String location) throws WDWSError {

		// The context is registered in definitions.schemas and in schemaCache before any child is
		// read. A nested import that leads back to this location therefore finds it in the cache
		// instead of reading it again.
		SchemaContext context = new SchemaContext(location);
		context.repository = definitions;
		if (definitions.schemas == null) {
			definitions.schemas = new LinkedList<SchemaContext>();
		}
		definitions.schemas.add(context);
		{
			final String namespace = XmlHelper.getAttributeValue(TARGET_NAMESPACE_ATTR, null, schemaElement);
			context.targetNamespace = namespace == null ? "" : namespace;
		}
		{
			final String elementFormDefault = XmlHelper.getAttributeValue(ELEMENT_FORM_DEFAULT_ATTR, null, schemaElement);
			// elementsQualified is true only when the attribute equals SchemaContext.constantText
			// exactly. A missing attribute gives false, because equals(null) returns false.
			context.elementsQualified = SchemaContext.constantText.equals(elementFormDefault);
		}
		schemaCache.put(location, context);
		// These names take their namespace from the schema element itself, so children match in
		// whatever namespace the schema root uses.
		final QualifiedName qnInclude = new QualifiedName(schemaElement.getNamespaceURI(), INCLUDE_LOCAL);
		final QualifiedName qnImport = new QualifiedName(schemaElement.getNamespaceURI(), IMPORT_LOCAL);
		final QualifiedName qnRedefine = new QualifiedName(schemaElement.getNamespaceURI(), REDEFINE_LOCAL);
		final QualifiedName qnComplexType = new QualifiedName(schemaElement.getNamespaceURI(), ELEMENT_LOCAL);
		final QualifiedName qnStringType = new QualifiedName(schemaElement.getNamespaceURI(), COMPLEX_TYPE_LOCAL);
		final QualifiedName qnElement = new QualifiedName(schemaElement.getNamespaceURI(), SIMPLE_TYPE_LOCAL);

		for (Element child = XmlHelper.findChild(schemaElement, Element.class); child != null; child = XmlHelper.findNextSibling(child, Element.class)) {
			final QualifiedName childName = XmlHelper.qNameOf(child);
			if (childName.equals(qnInclude) ||childName.equals(qnImport) || childName.equals(qnRedefine)) {
				final String importLocation = XmlHelper.getAttributeValue(SCHEMA_LOCATION_ATTR, null, child);
				if (importLocation != null) {
					// For example, a schema location "a.xsd" contains no slash or backslash, so it
					// becomes the path taken from the root document's location followed by
					// "a.xsd". Any location that contains a separator is used unchanged.
					String nextLocation = importLocation;
					// A bare file name is taken relative to the location of the root document.
					if (importLocation.indexOf('/') == -1 && importLocation.indexOf('\\') == -1) {
						final String baseDirectory = FileUrlResolver.extractPath(definitions.owner.root.location, 3);
						nextLocation = baseDirectory + nextLocation;
					}
					// A location already in the cache is skipped. Otherwise the file is read, and
					// its root is parsed into a new DescriptionFile only if it passes isSoapNode;
					// other roots are dropped.
					Object importContext = schemaCache.get(nextLocation);
					if (importContext == null) {
						final Document importedDocument = parseXml(nextLocation);
						if (isSoapNode(importedDocument.getDocumentElement())) {
							DescriptionFile doc2 = definitions.owner.root.newDocument();
							parseSchema(doc2.newDefinitions(), importedDocument.getDocumentElement(), nextLocation);
						}
					}
				}
			} else if (childName.equals(qnComplexType)) {
				// Here false means the declaration is named, so it is registered in the context,
				// while true is reserved for inline declarations inside elements.
				parseComplexType(context, child, false);
			} else if (childName.equals(qnStringType)) {
				parseStringType(context, child, false);
			} else if (childName.equals(qnElement)) {
				parseSchemaElement(context, child, true);
			}
		}
	}
	/**
	 * Builds a ComplexType. Only named ones, with anonymous false, are registered through
	 * context.addType, while inline types stay reachable only from their element.
	 */
	private final ComplexType parseComplexType(SchemaContext context,Element elementOfComplexType,boolean anonymous) throws WDWSError {
		final String typeName = XmlHelper.getAttributeValue(NAME_ATTR, null, elementOfComplexType);
		ComplexType complexType = new ComplexType(typeName, context);
		if(!anonymous){
			context.addType(complexType);
		}
		// Like parseSchema, these names use the namespace of the element being read, so matching
		// follows that element's namespace.
		final QualifiedName qnContent = new QualifiedName(elementOfComplexType.getNamespaceURI(), FAULT_LOCAL);
		final QualifiedName qnSequence = new QualifiedName(elementOfComplexType.getNamespaceURI(), ELEMENT_DECL_LOCAL);
		final QualifiedName qnAttributeGroup = new QualifiedName(elementOfComplexType.getNamespaceURI(), PARAMETER_LOCAL);
		for (Element childOfComplexType = XmlHelper.findChild(elementOfComplexType, Element.class); childOfComplexType != null; childOfComplexType = XmlHelper
				.findNextSibling(childOfComplexType, Element.class)) {
			final QualifiedName childName = XmlHelper.qNameOf(childOfComplexType);
			if (childName.equals(qnContent)) {
				parseComplexTypeContent(complexType, childOfComplexType);
				continue;
			}
			if (childName.equals(qnSequence) || childName.equals(qnAttributeGroup)) {
				parseChildren(context, complexType, childOfComplexType);
			}
		}
		// Every complex type, named or anonymous, is queued here, because resolveReferences must
		// run only after the whole tree, imports included, has been read.
		if (pendingItems == null) {
			pendingItems = new LinkedList<WsdlNamedItem>();
		}
		pendingItems.add(complexType);
		return complexType;
	}
	/**
	 * Fills complexType.content with one container per matching child, in document order.
	 */
	private final ContainerList parseComplexTypeContent(ComplexType complexType,Element elementOfComplexType) throws WDWSError {
		// A new ContainerList replaces any earlier content, so when two such children occur only
		// the containers of the last one remain.
		complexType.content = new ContainerList();
		final ContainerList childList = complexType.content;
		final QualifiedName qnChoice = new QualifiedName(elementOfComplexType.getNamespaceURI(), CHOICE_LOCAL);
		final QualifiedName qnSequence = new QualifiedName(elementOfComplexType.getNamespaceURI(), SEQUENCE_LOCAL);

		for (Element childOfComplexType = XmlHelper.findChild(elementOfComplexType, Element.class); childOfComplexType != null; childOfComplexType = XmlHelper.findNextSibling(childOfComplexType, Element.class)) {
			final QualifiedName childName = XmlHelper.qNameOf(childOfComplexType);
			// A child matching qnChoice becomes a ChoiceContainer and one matching qnSequence
			// becomes a DefaultContainer. Both share the type's context and are filled by
			// parseElementContent.
			if (childName.equals(qnChoice)) {
				final SchemaContext context = complexType.getContext();
				ElementContainer elementContainer = new ChoiceContainer();
				if (childList.children == null) {
					childList.children = new LinkedList<ElementContainer>();
				}
				childList.children.add(elementContainer);
				parseElementContent(context, elementContainer, childOfComplexType);
				continue;
			}
			if (childName.equals(qnSequence)) {
				final SchemaContext context = complexType.getContext();
				ElementContainer elementContainer = new DefaultContainer();
				if (childList.children == null) {
					childList.children = new LinkedList<ElementContainer>();
				}
				childList.children.add(elementContainer);
				parseElementContent(context, elementContainer, childOfComplexType);
			}
		}
		return childList;
	}

	private final void parseElementContent(SchemaContext context, ElementContainer elementContainer, Element elementInsideElement) throws WDWSError {
		// The container's name is resolved from NAMESPACE_ATTR and is null when that attribute is
		// absent.
		elementContainer.qname = XmlHelper.resolveQName(elementInsideElement, NAMESPACE_ATTR, null, null);
		QualifiedName qnAttributeGroup = new QualifiedName(elementInsideElement.getNamespaceURI(),ATTRIBUTE_GROUP_LOCAL);			
		QualifiedName elementDecl = new QualifiedName(elementInsideElement.getNamespaceURI(),ELEMENT_DECL_LOCAL);
		for (Element childOfElement = XmlHelper.findChild(elementInsideElement,Element.class); childOfElement != null; childOfElement = XmlHelper.findNextSibling(childOfElement,Element.class)) {
			final QualifiedName childName = XmlHelper.qNameOf(childOfElement);
			if(childName.equals(qnAttributeGroup)){
				// Each matching child adds its own AttributeMap, built from that child's
				// attributes, so repeated children produce several maps in order.
				AttributeMap attrMap = new AttributeMap();
				if (elementContainer.attributes == null) {
					elementContainer.attributes = new LinkedList<AttributeMap>();
				}
				elementContainer.attributes.add(attrMap);
				final Map<QualifiedName, QualifiedName> map = parseAttributeMap(childOfElement, context);
				Logger.assertTrue(attrMap.entries == null, AttributeMap.constantText);
				attrMap.entries = map;
				continue;
			}
			if(childName.equals(elementDecl)){
				// Elements under this child are added to the container as local, non-global
				// SchemaElement objects.
				parseChildren(context, elementContainer, childOfElement);
			}
		}
	}
	
	/**
	 * Builds a SchemaElement. Global ones are indexed by qualified name in context.elements, and a
	 * later element with the same name replaces the earlier one.
	 */
	private final SchemaElement parseSchemaElement(SchemaContext context, Element elementNode,boolean isGlobal) throws WDWSError {
		final String elementName = XmlHelper.getAttributeValue(NAME_ATTR, null, elementNode);
		SchemaElement element = new SchemaElement(elementName, context);
		if (isGlobal) {
			if (context.elements == null) {
				context.elements = new HashMap<QualifiedName, SchemaElement>();
			}
			context.elements.put(element.getQName(), element);
		}
		// The element's own namespace is passed to resolveQName, so the reference is resolved with
		// that namespace available as a default.
		element.refKey = XmlHelper.resolveQName(elementNode, REF_ATTR, elementNode.getNamespaceURI(), null);
		final String use = XmlHelper.getAttributeValue(USE_ATTR, null, elementNode);
		// required is true only when the use attribute equals ERROR_MESSAGES[7], ignoring case. A
		// missing attribute gives false.
		element.required = use != null ? use.equalsIgnoreCase(ERROR_MESSAGES[7]) : false;
		// Both bounds default to 1 and UNBOUNDED maps to -1. For example, minOccurs="0" with
		// maxOccurs set to UNBOUNDED gives 0 and -1. Any other text goes through
		// Conversions.toInt.
		int minOccurs = 1;
		final String minOccursString = XmlHelper.getAttributeValue(MIN_OCCURS_ATTR, null, elementNode);
		if (minOccursString != null) {
			minOccurs = minOccursString.equals(UNBOUNDED) ? -1 : Conversions.toInt(minOccursString);
		}
		element.minOccurs = minOccurs;

		int maxOccurs = 1;
		final String maxOccursString = XmlHelper.getAttributeValue(MAX_OCCURS_ATTR, null, elementNode);
		if (maxOccursString != null) {
			maxOccurs = maxOccursString.equals(UNBOUNDED) ? -1 : Conversions.toInt(maxOccursString);
		}
		element.maxOccurs = maxOccurs;
		// Without a reference, the type is declared inline: the first one found is used.
		if (element.refKey == null) {
			// Children of other kinds are skipped. When no inline type is found, refKey stays null
			// and resolved is left unset.
			SchemaNode attributeType = null;
			final QualifiedName childComplexType = new QualifiedName(elementNode.getNamespaceURI(), ELEMENT_LOCAL);
			final QualifiedName childStringType = new QualifiedName(elementNode.getNamespaceURI(), COMPLEX_TYPE_LOCAL);
			for (Element child = XmlHelper.findChild(elementNode, Element.class); child != null; child = XmlHelper.findNextSibling(child,Element.class)) {
				final QualifiedName childName = XmlHelper.qNameOf(child);
				if (childName.equals(childComplexType)) {
					attributeType = parseComplexType(context, child, true);
				} else if (childName.equals(childStringType)) {
					attributeType = parseStringType(context, child, true);
				}
				if (attributeType != null) {
					element.resolved = attributeType;
					element.refKey = attributeType.getQName();
					break;
				}
			}
		}
		// Every attribute of the element, including name and occurrence attributes, is copied into
		// the map, and it is set only once per element.
		Map<QualifiedName, QualifiedName> attributeMap = parseAttributeMap(elementNode, context);
		Logger.assertTrue(element.attributes == null, SchemaElement.constantTexts[0]);
		element.attributes = attributeMap;
		return element;
	}

	/**
	 * Builds a StringType, registering it in the context only when it is named. refKey is resolved
	 * from REF_ATTR using the element's namespace and is null when that attribute is absent.
	 */
	private static StringType parseStringType(SchemaContext context, Element element, boolean anonymous) throws WDWSError {

		final String typeName = XmlHelper.getAttributeValue(NAME_ATTR, null, element);

		StringType type = new StringType(typeName, context);
		if (!anonymous) {
			context.addType(type);
		}

		type.refKey = XmlHelper.resolveQName(element, REF_ATTR, element.getNamespaceURI(), null);
		return type;
	}

	/**
	 * Maps the qualified name of each attribute to the result of resolveQName for that attribute,
	 * using the schema's target namespace and the attribute's own namespace. It returns null only
	 * when getAttributes returns null, and two attributes with equal qualified names keep the
	 * later value.
	 */
	private static Map<QualifiedName, QualifiedName> parseAttributeMap(Element element, SchemaContext context) {
		Map<QualifiedName, QualifiedName> attributeMap = null;
		final NamedNodeMap attributes = element.getAttributes();
		if (attributes != null) {
			final int attributeCount = attributes.getLength();
			attributeMap = new HashMap<QualifiedName, QualifiedName>(attributeCount);
			for (int i = 0; i < attributeCount; i++) {
				Node attribute = attributes.item(i);
				QualifiedName attributeName = XmlHelper.qNameOf(attribute);
				QualifiedName resolveQName = XmlHelper.resolveQName(element, attribute.getLocalName(), context.targetNamespace, attribute.getNamespaceURI());
				attributeMap.put(attributeName, resolveQName);
			}
		}

		return attributeMap;
	}

	/**
	 * Any XmlException becomes a WDWSError whose text joins ERROR_MESSAGES[1], run through
	 * Messages, then ERROR_MESSAGES[0] and the parser's message. The exception's detail is passed
	 * on.
	 */
	private static final Document parseXml(String location) throws WDWSError {
		try {
			return XmlHelper.parseDocument(XmlHelper.getBuilder(), location);
		} catch (XmlException ex) {
			throw new WDWSError(Messages.getMessage(ERROR_MESSAGES[1]) + ERROR_MESSAGES[0] + ex.getMessage(), ex.getDetail());
		}
	}

	private final void parseChildren(SchemaContext context, ChildAcceptor element, Element parent) throws WDWSError {
		// Only direct children whose name matches this one, in the parent's namespace, become
		// child elements. Deeper nesting is handled by the callers.
		final QualifiedName parameterName = new QualifiedName(parent.getNamespaceURI(), SIMPLE_TYPE_LOCAL);
		
		for (Element child = XmlHelper.findChild(parent, Element.class); child != null; child = XmlHelper.findNextSibling(child, Element.class)) {
			final QualifiedName childName = XmlHelper.qNameOf(child);
			if (childName.equals(parameterName)) {				
				element.addChild(parseSchemaElement(context, child, false));
				
			}			
		}
	}

	/**
	 * Accepts any of the three names built from NODE_LOCAL, so the local name must match and the
	 * namespace may be any of the three.
	 */
	private static boolean isSoapNode(Node node) {
		final QualifiedName nodeName = XmlHelper.qNameOf(node);
		return nodeName.equals(SOAP_NODE_QNAME_1) || nodeName.equals(SOAP_NODE_QNAME_2) || nodeName.equals(SOAP_NODE_QNAME_3);
	}

	/**
	 * Works on the array in place. Each character is XORed with a key chosen by its index modulo
	 * 5, in the cycle 22, 10, 95, 4, 79: index 7, for example, gives 7 % 5 = 2 and key 95. The
	 * result is interned, so equal results share one String instance.
	 */
	private static String decodeString(char[] chars) {
		int length = chars.length;
		for (int i = 0; length > i; i++) {
			char c = chars[i];
			int key;
			switch (i % 5) {
				case 0:
					key = 22;
					break;
				case 1:
					key = 10;
					break;
				case 2:
					key = 95;
					break;
				case 3:
					key = 4;
					break;
				default:
					key = 79;
					break;
			}
			chars[i] = (char) (key ^ c);
		}
		return new String(chars).intern();
	}

	/**
	 * A one-character input is XORed with 0x4f here and then again in decodeString with the key
	 * for index 0. Longer inputs are passed through unchanged.
	 */
	private static char[] stringToChars(String text) {
		char[] chars = text.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x4f;
		}
		return chars;
	}

	static{
		// Every string constant goes through the same pair of calls. The qualified names further
		// down depend on these values, so this block must stay above them.
		DEFINITIONS_LOCAL = decodeString(stringToChars(""));
		TARGET_NAMESPACE_ATTR = decodeString(stringToChars(""));
		BINDING_ATTR = decodeString(stringToChars(""));
		ADDRESS_LOCAL = decodeString(stringToChars(""));
		SIMPLE_TYPE_LOCAL = decodeString(stringToChars(""));
		USE_ATTR = decodeString(stringToChars(""));
		TYPES_LOCAL = decodeString(stringToChars(""));
		OUTPUT_LOCAL = decodeString(stringToChars(""));
		SOAP_BINDING_NS = decodeString(stringToChars(""));
		SEQUENCE_LOCAL = decodeString(stringToChars(""));
		SOAP11_NS = decodeString(stringToChars(""));
		PART_LOCAL = decodeString(stringToChars(""));
		COMPLEX_TYPE_LOCAL = decodeString(stringToChars(""));
		STYLE_ATTR = decodeString(stringToChars(""));
		SCHEMA_LOCAL = decodeString(stringToChars(""));
		SCHEMA_LOCATION_ATTR = decodeString(stringToChars(""));
		WSDL_NS = decodeString(stringToChars(""));
		NODE_LOCAL = decodeString(stringToChars(""));
		INPUT_LOCAL = decodeString(stringToChars(""));
		SHARED_STRING = decodeString(stringToChars(""));
		PARAMETER_LOCAL = decodeString(stringToChars(""));
		UNUSED_STRING = decodeString(stringToChars(""));
		PORT_LOCAL = decodeString(stringToChars(""));
		DOCUMENTATION_LOCAL = decodeString(stringToChars(""));
		SOAP_ACTION_ATTR = decodeString(stringToChars(""));
		ATTRIBUTE_GROUP_LOCAL = decodeString(stringToChars(""));
		UNBOUNDED = decodeString(stringToChars(""));
		REPLY_LOCAL = decodeString(stringToChars(""));
		TYPE_ATTR = decodeString(stringToChars(""));
		SOAP12_NS = decodeString(stringToChars(""));
		SPARE_STRING = decodeString(stringToChars(""));
		HEADER_LOCAL = decodeString(stringToChars(""));
		SOAP_OPERATION_LOCAL = decodeString(stringToChars(""));
		INCLUDE_LOCAL = decodeString(stringToChars(""));
		RESERVED_STRING = decodeString(stringToChars(""));
		FAULT_LOCAL = decodeString(stringToChars(""));
		ELEMENT_FORM_DEFAULT_ATTR = decodeString(stringToChars(""));
		REDEFINE_LOCAL = decodeString(stringToChars(""));
		ELEMENT_LOCAL = decodeString(stringToChars(""));
		BODY_LOCAL = decodeString(stringToChars(""));
		IMPORT_LOCAL = decodeString(stringToChars(""));
		LOCATION_ATTR = decodeString(stringToChars(""));
		MAX_OCCURS_ATTR = decodeString(stringToChars(""));
		MIN_OCCURS_ATTR = decodeString(stringToChars(""));
		PORT_TYPE_LOCAL = decodeString(stringToChars(""));
		NAME_ATTR = decodeString(stringToChars(""));
		OPERATION_LOCAL = decodeString(stringToChars(""));
		EXTRA_STRING = decodeString(stringToChars(""));
		REF_ATTR = decodeString(stringToChars(""));
		NAMESPACE_ATTR = decodeString(stringToChars(""));
		ELEMENT_DECL_LOCAL = decodeString(stringToChars(""));
		SERVICE_LOCAL = decodeString(stringToChars(""));
		CHOICE_LOCAL = decodeString(stringToChars(""));
		IMPORT_LOCATION_ATTR = decodeString(stringToChars(""));
		ERROR_MESSAGES = new String[] { decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")),
				decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")) };

		// Static initialization runs top to bottom, so these names must be built after the strings
		// they combine. Moving them above would pair null values.
		DEFINITIONS_QNAME = new QualifiedName(WSDL_NS, DEFINITIONS_LOCAL);
		TYPES_QNAME = new QualifiedName(WSDL_NS, TYPES_LOCAL);
		MESSAGE_QNAME = new QualifiedName(WSDL_NS, TYPE_ATTR);
		PORT_TYPE_QNAME = new QualifiedName(WSDL_NS, PORT_TYPE_LOCAL);
		BINDING_QNAME = new QualifiedName(WSDL_NS, BINDING_ATTR);
		SERVICE_QNAME = new QualifiedName(WSDL_NS, SERVICE_LOCAL);
		IMPORT_QNAME = new QualifiedName(WSDL_NS, IMPORT_LOCAL);
		PART_QNAME = new QualifiedName(WSDL_NS, PART_LOCAL);
		OPERATION_QNAME = new QualifiedName(WSDL_NS, BODY_LOCAL);
		INPUT_QNAME = new QualifiedName(WSDL_NS, INPUT_LOCAL);
		OUTPUT_QNAME = new QualifiedName(WSDL_NS, OUTPUT_LOCAL);
		FAULT_QNAME = new QualifiedName(WSDL_NS, OPERATION_LOCAL);
		PORT_QNAME = new QualifiedName(WSDL_NS, PORT_LOCAL);
		// These three share NODE_LOCAL and differ only in their namespace, which is produced
		// directly here instead of being kept in a field.
		SOAP_NODE_QNAME_1 = new QualifiedName(decodeString(stringToChars("")), NODE_LOCAL);
		SOAP_NODE_QNAME_2 = new QualifiedName(decodeString(stringToChars("")), NODE_LOCAL);
		SOAP_NODE_QNAME_3 = new QualifiedName(decodeString(stringToChars("")), NODE_LOCAL);
		REPLY_QNAME = new QualifiedName(WSDL_NS, REPLY_LOCAL);
		SOAP11_BINDING_QNAME = new QualifiedName(SOAP11_NS, BINDING_ATTR);
		SOAP12_BINDING_QNAME = new QualifiedName(SOAP12_NS, BINDING_ATTR);
		SOAP11_BODY_QNAME = new QualifiedName(SOAP11_NS, BODY_LOCAL);
		SOAP12_BODY_QNAME = new QualifiedName(SOAP12_NS, BODY_LOCAL);
		SOAP11_HEADER_QNAME = new QualifiedName(SOAP11_NS, HEADER_LOCAL);
		SOAP12_HEADER_QNAME = new QualifiedName(SOAP12_NS, HEADER_LOCAL);
		SOAP11_OPERATION_QNAME = new QualifiedName(SOAP11_NS, SOAP_OPERATION_LOCAL);
		SOAP12_OPERATION_QNAME = new QualifiedName(SOAP12_NS, SOAP_OPERATION_LOCAL);
		ADDRESS_QNAME = new QualifiedName(SOAP_BINDING_NS, ADDRESS_LOCAL);
		SOAP_REPLY_QNAME = new QualifiedName(SOAP_BINDING_NS, REPLY_LOCAL);
	}	
	
	
}
