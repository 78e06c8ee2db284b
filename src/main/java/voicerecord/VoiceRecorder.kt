/*
 * Gives the record package's state holder and record button voice-recorder names, and the button
 * always gets 1 as its third argument.
 */
package voicerecord

import androidx.compose.runtime.Composable
import record.RecordButton
import record.RecordState
import record.Recording
import record.rememberRecordState

@Composable
fun rememberVoiceRecorderState() = rememberRecordState()

@Composable
fun VoiceRecorder(state: RecordState, onRecorded: (Recording) -> Unit) = RecordButton(state, onRecorded, 1)
