/*
 * Stores one short-sized value that the overridden read hooks take from a Buffer and the write
 * hooks put to a StreamWriter. It also holds static helpers: a reference comparison, a position,
 * revision and cycle check on ClientSettings, and the handler for the script opcodes that set
 * widget listeners. executeScriptOp pops its operands from the shared ScriptStacks int and string
 * stacks, builds an argument array with the script id in slot 0, and stores it in the listener
 * field matching the opcode, either on the selected CameraState or on its HostState. It returns 1
 * when it handled the opcode and 2 when it did not.
 */
package unnamed;

public class WidgetScriptOps extends MathUtils {

    final OptionGroup host;
    
    WidgetScriptOps(OptionGroup scriptHost) {
        this.host = scriptHost;
    }

    /**
     * Kept in scaled form: both readers store the unsigned short times a fixed factor, and the
     * three writers multiply by another factor before writing a short.
     */
    int value = -533073293;

    @Override
    void writeValue(StreamWriter writer, int check) {
        try {
            writer.writeShort(this.value * -442303163, (byte) 13);
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "gs.at(" + ')');
        }
    }

    @Override
    void readText(Buffer buffer) {
        // Same decoding as readValue, without the exception wrapping.
        this.value = buffer.readUnsignedShort((short) -17903) * 533073293;
    }

    @Override
    void writeText(StreamWriter writer) {
        writer.writeShort(this.value * -442303163, (byte) -47);
    }

    @Override
    void writeTextCopy(StreamWriter writer) {
        writer.writeShort(this.value * -442303163, (byte) -70);
    }

    @Override
    void readValue(Buffer buffer, int check) {
        try {
            this.value = buffer.readUnsignedShort((short) 8718) * 533073293;
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "gs.ab(" + ')');
        }
    }

    static final int OP_LIMIT = 62;
    static SharedResource sharedResource;
    static final int OP_FLAG = 4;

    /**
     * Checks are made in order. The same reference, which includes both being null, gives true; a
     * null second gives true; a null first gives false. Two distinct non-null objects return the
     * fallback.
     */
    static boolean sameRef(MovingEntity first, MovingEntity second, boolean fallback, int check) {
        try {
            if (first == second) {
                if(check <= -1942664384) throw new IllegalStateException();
                else {
                return true;}
            } else if (second == null) {
                if(check <= -1942664384)throw new IllegalStateException(); else {
                return true;
            }} else if (null == first) {
                if(check <= -1942664384)throw new IllegalStateException(); else {
                return false;}
            } else {
                return fallback;
            }
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "gs.aj(" + ')');
        }
    }

    /**
     * Returns false only when a last position is recorded at exactly (x, y), the source revision
     * and the client cycle both match their recorded values, neither offset is positive, and both
     * shifted coordinates reach their limits. Example: x 10, y 10, offsets 0 and -2, limits 10 and
     * 8 gives 10 >= 10 and 8 >= 8, so false.
     */
    public static boolean isClipped(ClientSettings settings, int x, int y, int offsetX, int offsetY, int limitX, int limitY) {
        if (null == settings.lastPosition) {
            return true;
        } else if (settings.lastPosition.x == x && settings.lastPosition.y == y) {
            // A change in revision or a new cycle since the position was recorded gives true
            // straight away.
            if (settings.source.revision * -1142180249 != settings.lastRevision * -388694517) {
                return true;
            } else if (settings.lastCycle * -362145593 != -1109882301 * client.cycle) {
                return true;
            } else if (offsetX <= 0 && offsetY <= 0) {
                if (offsetX + x >= limitX && y + offsetY >= limitY) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Operands are popped in a fixed order: the target id for opcodes of 2000 and above, then the
     * signature string, then the trigger count and ids, then the arguments from last to first, and
     * finally the script id. The script must push them in the reverse order.
     */
    static int executeScriptOp(int opcode, ClientScript script, boolean primary, byte check) {
        try {
            CameraState selected;
            // Opcodes of 2000 and above name their target explicitly by an id on the int stack and
            // are then handled as the matching 1000-range opcode, so 2407 is handled as 1407.
            if (opcode >= 2000) {
                if(check != 10) throw new IllegalStateException(); else {
                opcode -= 1000;

                selected = WidgetIds.registry.lookup(ScriptStacks.intStack[(ResourceRequest.intStackSize -= -1306234141) * -154508597],-1884609767);}
            }else if (primary) {
                if(check != 10) throw new IllegalStateException(); else {
                selected = PrimaryTarget.current;}
            } else {
                selected = SecondaryTarget.current;
            }

            CameraState target = selected;
            // Each character of the signature gives the type of one argument.
            String signature = ScriptStacks.stringStack[(ChatMessage.stringStackSize -= -2035776463) * -825469743];
            int[] triggers = null;
            // a trailing 'Y' means a list of trigger ids follows on the int stack
            if (!signature.isEmpty()) {
                if(check != 10) throw new IllegalStateException(); else {
                if (signature.charAt(signature.length() - 1) == 'Y') {
                    if(check != 10) throw new IllegalStateException(); else {
                    // A count of zero or less leaves triggers null, but the 'Y' is still stripped.
                    int triggerCount = ScriptStacks.intStack[(ResourceRequest.intStackSize -= -1306234141) * -154508597];
if (triggerCount > 0) {
    if (check != 10) {
        throw new IllegalStateException();
    }

    triggers = new int[triggerCount];

    // Fills from the end, because the last id pushed is popped first. A count of 3 writes
    // triggers[2], then [1], then [0].
    while (triggerCount-- > 0) {
        if (check != 10) {
            throw new IllegalStateException();
        }

        triggers[triggerCount] = ScriptStacks.intStack[(ResourceRequest.intStackSize -= -1306234141) * -154508597];
    }
}

// The 'Y' is removed so it is not read as an argument type below.
signature = signature.substring(0, signature.length() - 1);
}
                }
            }
            }

            // Slot 0 is reserved for the script id, so a signature "is" gives an array of 3.
            Object[] arguments = new Object[signature.length() + 1];

            // Fills from the end for the same reason as the triggers, so the value for the last
            // signature character is popped first.
            for(int index = arguments.length - 1; index >= 1; --index) {
                if(check != 10) throw new IllegalStateException(); else {
                // 's', 'W' and 'X' take a string from the string stack; every other character
                // takes an int.
                switch (signature.charAt(index - 1)) {
                    case 's':
                    case 'W':
                    case 'X':
                        arguments[index] = ScriptStacks.stringStack[(ChatMessage.stringStackSize -= -2035776463) * -825469743];
                        break;
                    default:
                        arguments[index] = new Integer(ScriptStacks.intStack[(ResourceRequest.intStackSize -= -1306234141) * -154508597]);
                }
            }
            }

            // The script id is pushed before the arguments, so it is popped last. An id of -1
            // stores null, which clears the listener.
            int scriptId = ScriptStacks.intStack[(ResourceRequest.intStackSize -= -1306234141) * -154508597];
            if (scriptId != -1) {
                if(check != 10) throw new IllegalStateException(); else {
                arguments[0] = new Integer(scriptId);}
            } else {
                arguments = null;
            }

            // Only 1407, 1414 and 1415 also store the trigger ids; the other opcodes drop any that
            // were popped.
            if (opcode == 1400) {
                target.listener1400 = arguments;
            } else if (opcode == 1401) {
                if(check != 10) throw new IllegalStateException(); else {
                target.listener1401 = arguments;}
            } else if (opcode == 1402) {
                target.listener1402 = arguments;
            } else if (opcode == 1403) {
                if(check != 10) throw new IllegalStateException(); else {
                target.listener1403 = arguments;}
            } else if (1404 == opcode) {
                if(check != 10) throw new IllegalStateException(); else {
                target.listener1404 = arguments;}
            } else if (1405 == opcode) {
                if(check != 10) throw new IllegalStateException(); else {
                target.listener1405 = arguments;}
            } else if (opcode == 1406) {
                if(check != 10) throw new IllegalStateException(); else {
                target.listener1406 = arguments;}
            } else if (opcode == 1407) {
                if(check != 10) throw new IllegalStateException(); else {
                target.listener1407 = arguments;
                target.triggers1407 = triggers;
                }} else if (opcode == 1408) {
                target.listener1408 = arguments;
            } else if (1409 == opcode) {
                if(check != 10) throw new IllegalStateException(); else {
                target.listener1409 = arguments;}
            } else if (opcode == 1410) {
                target.listener1410 = arguments;
            } else if (opcode == 1411) {
                if(check != 10) throw new IllegalStateException(); else {
                target.listener1411 = arguments;}
            } else if (1412 == opcode) {
                if(check != 10) throw new IllegalStateException(); else {
                target.listener1412 = arguments;}
            } else if (opcode == 1414) {
                target.listener1414 = arguments;
                target.triggers1414 = triggers;
            } else if (opcode == 1415) {
                if(check != 10) throw new IllegalStateException(); else {
                target.listener1415 = arguments;
                target.triggers1415 = triggers;
                }} else if (1416 == opcode) {
                target.listener1416 = arguments;
            } else if (1417 == opcode) {
                if(check != 10) throw new IllegalStateException(); else {
                target.listener1417 = arguments;}
            } else if (opcode == 1418) {
                target.listener1418 = arguments;
            } else if (opcode == 1419) {
                if(check != 10) throw new IllegalStateException(); else {
                target.listener1419 = arguments;}
            } else if (1420 == opcode) {
                if(check != 10) throw new IllegalStateException(); else {
                target.listener1420 = arguments;}
            } else if (opcode == 1421) {
                if(check != 10) throw new IllegalStateException(); else {
                target.listener1421 = arguments;}
            } else if (opcode == 1422) {
                if(check != 10) throw new IllegalStateException(); else {
                target.listener1422 = arguments;}
            } else if (opcode == 1423) {
                target.listener1423 = arguments;
            } else if (1424 == opcode) {
                if(check != 10) throw new IllegalStateException(); else {
                target.listener1424 = arguments;}
            } else if (opcode == 1425) {
                if(check != 10) throw new IllegalStateException(); else {
                target.listener1425 = arguments;}
            } else if (opcode == 1426) {
                if(check != 10) throw new IllegalStateException(); else {
                target.listener1426 = arguments;}
            } else if (1427 == opcode) {
                target.listener1427 = arguments;
            } else if (1428 == opcode) {
                if(check != 10) throw new IllegalStateException(); else {
                target.listener1428 = arguments;}
            } else if (opcode == 1429) {
                if(check != 10) throw new IllegalStateException(); else {
                target.listener1429 = arguments;}
            } else if (1430 == opcode) {
                if(check != 10) throw new IllegalStateException(); else {
                target.listener1430 = arguments;}
            } else if (1431 == opcode) {
                if(check != 10) throw new IllegalStateException(); else {
                target.listener1431 = arguments;}
            } else if (opcode == 1434) {
                if(check != 10) throw new IllegalStateException(); else {
                target.listener1434 = arguments;}
            } else if (1435 == opcode) {
                target.listener1435 = arguments;
            } else {
                // Opcodes 1413, 1432, 1433, and anything outside 1400..1439, return 2 after their
                // operands have already been popped.
                if (opcode < 1436 || opcode > 1439) {
                    return 2;
                }

                if(check != 10) throw new IllegalStateException(); else {
                // Opcodes 1436 to 1439 set listeners on the host state instead of the target. When
                // there is no host state nothing is stored, but the target is still marked and 1
                // is returned.
                HostState hostState = target.getHost(-368787182);
                if (null != hostState) {
                    if(check != 10) throw new IllegalStateException(); else {
                    if (1436 == opcode) {
                        hostState.onSubmit = arguments;
                    } else if (opcode == 1437) {
                        if(check != 10) throw new IllegalStateException(); else {
                        hostState.onFocusChange = arguments;}
                    } else if (1438 == opcode) {
                        hostState.onActivate = arguments;
                    } else if (1439 == opcode) {
                        if(check != 10) throw new IllegalStateException(); else {
                        hostState.onChange = arguments;}
                    }
                }
            }
            }}

            // Set even when null was stored, so clearing a listener also marks the target.
            target.hasListeners = true;
            return 1;
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "gs.ao(" + ')');
        }
    }
}
